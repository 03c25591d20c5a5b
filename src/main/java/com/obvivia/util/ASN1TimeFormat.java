package com.obvivia.util;

import com.obvivia.asn1.AbstractTime;
import com.obvivia.asn1.GeneralizedTime;

/**
 * Text forms of the ASN.1 time types.
 */
public final class ASN1TimeFormat
{
    private ASN1TimeFormat()
    {
    }

    /**
     * Appends value with at least digits digits (leading zeros). Returns false, appending
     * nothing, when the value is negative or has more digits than asked for.
     */
    public static boolean appendNumber(StringBuffer sb, int value, int digits)
    {
        if (value < 0)
            return false;
        String s = Integer.toString(value);
        if (s.length() > digits)
            return false;
        for (int i = s.length(); i < digits; i++)
            sb.append('0');
        sb.append(s);
        return true;
    }

    public static String formatGeneralizedTime(GeneralizedTime value) throws BadTimeValueException
    {
        if (value.getMonth() < 1 || value.getMonth() > 12 || value.getDay() < 1
            || value.getDay() > 31 || value.getHour() < 0 || value.getHour() > 23
            || value.getMinute() < 0 || value.getMinute() > 59 || value.getSecond() < 0
            || value.getSecond() > 60 || value.getMillisecond() < 0 || value.getMillisecond() > 999)
            throw new BadTimeValueException("GeneralizedTime field out of range: "
                                            + value.stringValue());
        return value.stringValue();
    }

    public static AbstractTime parseGeneralizedTime(String text, GeneralizedTime value)
        throws BadTimeFormatException
    {
        value.setValue(text);
        return value;
    }
}
