/*
 * UTCTime values move between their fixed-width text form and the date, time and zone fields held
 * in AbstractTime. setValue reads the text and stringValue writes it, with parseZone and
 * appendZone handling the zone part.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeFormatException;

/**
 * UTCTime (X.680 47): YYMMDDhhmm[ss] followed by "Z" or a difference "+hhmm"/"-hhmm".
 */
public class UTCTime extends AbstractTime
{
    public UTCTime()
    {
        mUTC = true;
    }

    /**
     * A time with a two-digit year; a zero minutesOffset means UTC ("Z").
     */
    public UTCTime(int year, int month, int day, int hour, int minute, int second,
                   int minutesOffset)
    {
        // The fraction argument is always 0, as UTCTime has no fractional seconds, and the last
        // argument is true only when minutesOffset is 0.
        super(year, month, day, hour, minute, second, 0, minutesOffset, minutesOffset == 0);
    }

    public UTCTime(String value) throws BadTimeFormatException
    {
        setValue(value);
    }

    public String stringValue()
    {
        StringBuilder sb = new StringBuilder(17);
        // Only the two low decimal digits of mYear are written, so a four-digit year loses its
        // century.
        appendDigits(sb, mYear % 100, 2);
        appendDigits(sb, mMonth, 2);
        appendDigits(sb, mDay, 2);
        appendDigits(sb, mHour, 2);
        appendDigits(sb, mMinute, 2);
        appendDigits(sb, mSecond, 2);
        if (!mUTC && mMinutesOffset == 0)
            sb.append('Z');
        else
            appendZone(sb);
        return sb.toString();
    }

    public void setValue(String s) throws BadTimeFormatException
    {
        mYear = number(s, 0, 2);
        mMonth = number(s, 2, 2);
        mDay = number(s, 4, 2);
        mHour = number(s, 6, 2);
        mMinute = number(s, 8, 2);
        int p = 10;
        mSecond = 0;
        // With ten digits followed by 'Z', offset 10 is not a digit, so mSecond stays 0 and the
        // zone starts at 10; with twelve digits it starts at 12.
        if (isDigit(s, p)) {
            mSecond = number(s, p, 2);
            p += 2;
        }
        mMillisecond = 0;
        // Text ending right after the minutes or seconds has no zone, which is rejected.
        if (p == s.length())
            throw new BadTimeFormatException("UTCTime \"" + s + "\" has no time zone");
        parseZone(s, p);
        checkFields(s);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {23}),
        new QName("com.obvivia.asn1", "UTCTime"), new QName("builtin", "UTCTime"), 798739, null);
}
