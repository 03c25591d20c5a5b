/*
 * Encodes and decodes UTCTime values as their character text, leaving the formatting and parsing
 * to the UTCTime object.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractTime;
import com.obvivia.asn1.UTCTime;
import com.obvivia.util.BadTimeFormatException;

/**
 * UTCTime: YYMMDDhhmm[ss](Z|+hhmm|-hhmm) as character data.
 */
final class EXerUTCTime extends EXerTime
{
    static EXerPrimitive c_primitive = new EXerUTCTime();

    String formatTime(AbstractTime timeObj)
    {
        return ((UTCTime) timeObj).stringValue();
    }

    AbstractTime parseTime(String stime, AbstractTime timeObj) throws BadTimeFormatException
    {
        ((UTCTime) timeObj).setValue(stime);
        // The given object is filled in and returned itself.
        return timeObj;
    }
}
