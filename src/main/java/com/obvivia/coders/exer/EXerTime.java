/*
 * Provides the shared encode and decode for UTCTime and GeneralizedTime, while subclasses supply
 * the string layout through formatTime and parseTime. Encoding checks each field's range with
 * validateTime before formatting, so an out-of-range value fails before anything is written.
 * Decoding trims the text and lets parseTime fill the given time object.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractTime;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeFormatException;
import com.obvivia.util.BadTimeValueException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * UTCTime and GeneralizedTime: the time in its ASN.1 string form as character data.
 */
abstract class EXerTime extends EXerPrimitive
{
    abstract String formatTime(AbstractTime timeObj) throws BadTimeValueException;

    abstract AbstractTime parseTime(String stime, AbstractTime timeObj) throws BadTimeFormatException;

    /**
     * Checks the fields shared by the time types (month, day, hour, minute, second, offset).
     */
    boolean validateTime(AbstractTime timeObj) throws BadTimeValueException
    {
        check("Month", timeObj.getMonth(), 1, 12);
        check("Day", timeObj.getDay(), 1, 31);
        // Hour allows 24 and second allows 60. The offset is limited to 24 hours either way, which
        // is -1440 to 1440 minutes.
        check("Hour", timeObj.getHour(), 0, 24);
        check("Minute", timeObj.getMinute(), 0, 59);
        check("Second", timeObj.getSecond(), 0, 60);
        check("Offset", timeObj.getMinutesOffset(), -24 * 60, 24 * 60);
        // Either every check passes and true is returned, or the first failing field throws with
        // its name and value, such as "Month = 13".
        return true;
    }

    private static void check(String name, int value, int low, int high) throws BadTimeValueException
    {
        if (value < low || value > high)
            throw new BadTimeValueException(name + " = " + value);
    }

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        try {
            AbstractTime t = (AbstractTime) value;
            validateTime(t);
            String s = formatTime(t);
            if (coder.tracingEnabled())
                coder.trace(new EXerTraceContents(s));
            writer.characters(s);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        String s = coder.getString(reader, coder.isInList() ? 128 : 65).trim();
        try {
            parseTime(s, (AbstractTime) value);
        } catch (BadTimeFormatException e) {
            // Only a format error becomes an item mismatch; any other exception from parseTime
            // passes through unchanged.
            throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, s);
        }
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents(s));
        return value;
    }
}
