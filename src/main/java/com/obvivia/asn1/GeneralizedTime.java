/*
 * Converts GeneralizedTime between its text and the date fields of AbstractTime. setValue reads
 * fixed positions: four year digits, two each for month, day and hour, then optional minute and
 * second, an optional fraction after '.' or ',', then the zone through parseZone, and finally
 * checkFields. stringValue always writes minutes and seconds, adds the milliseconds as a fraction
 * with trailing zeros trimmed, then appends the zone.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeFormatException;

import java.math.BigDecimal;

/**
 * GeneralizedTime (X.680 46): YYYYMMDDhh[mm[ss]][.fff] followed by "Z", a difference
 * "+hhmm"/"-hhmm", or nothing for local time. The fraction is kept in milliseconds.
 */
public class GeneralizedTime extends AbstractTime
{
    public GeneralizedTime()
    {
    }

    public GeneralizedTime(int year, int month, int day, int hour, int minute, int second,
                           int millisecond, int minutesOffset, boolean useGMT)
    {
        // With useGMT the given offset is ignored and zero is stored.
        super(year, month, day, hour, minute, second, millisecond, useGMT ? 0 : minutesOffset,
              useGMT);
    }

    /**
     * fields: year, month, day, hour, minute, second, millisecond, minutes offset (missing
     * trailing fields are zero).
     */
    public GeneralizedTime(int[] fields, boolean useGMT)
    {
        // A null or short array gives zero for each missing field, so an array of length three
        // leaves hour through offset at zero.
        this(field(fields, 0), field(fields, 1), field(fields, 2), field(fields, 3),
             field(fields, 4), field(fields, 5), field(fields, 6), field(fields, 7), useGMT);
    }

    public GeneralizedTime(String value) throws BadTimeFormatException
    {
        setValue(value);
    }

    private static int field(int[] fields, int i)
    {
        return (fields != null && i < fields.length) ? fields[i] : 0;
    }

    public String stringValue()
    {
        StringBuilder sb = new StringBuilder(24);
        appendDigits(sb, mYear, 4);
        appendDigits(sb, mMonth, 2);
        appendDigits(sb, mDay, 2);
        appendDigits(sb, mHour, 2);
        appendDigits(sb, mMinute, 2);
        appendDigits(sb, mSecond, 2);
        // Only a nonzero millisecond gets a fraction: 50 is padded to "050" and trimmed to ".05";
        // the loop stops because a positive value has a nonzero digit.
        if (mMillisecond > 0) {
            StringBuilder f = new StringBuilder();
            appendDigits(f, mMillisecond, 3);
            int end = f.length();
            while (f.charAt(end - 1) == '0')
                end--;
            sb.append('.').append(f, 0, end);
        }
        appendZone(sb);
        return sb.toString();
    }

    public void setValue(String s) throws BadTimeFormatException
    {
        mYear = number(s, 0, 4);
        mMonth = number(s, 4, 2);
        mDay = number(s, 6, 2);
        mHour = number(s, 8, 2);
        // Reset because the text may omit these fields and the object may hold an earlier value.
        mMinute = mSecond = mMillisecond = 0;
        int p = 10;
        // Minutes are present only when a digit follows the hour; seconds are read only after
        // minutes.
        if (isDigit(s, p)) {
            mMinute = number(s, p, 2);
            p += 2;
            if (isDigit(s, p)) {
                mSecond = number(s, p, 2);
                p += 2;
            }
        }
        if (p < s.length() && (s.charAt(p) == '.' || s.charAt(p) == ',')) {
            int start = ++p;
            while (isDigit(s, p))
                p++;
            if (p == start)
                throw new BadTimeFormatException("empty fraction in \"" + s + "\"");
            // The fraction is of the last unit given: hour, minute or second.
            int unit = (start == 11) ? 3600000 : (start == 13) ? 60000 : 1000;
            // Example: an hour-only text with ".5" starts the fraction at 11, so the unit is
            // 3600000 and ms is 1800000, giving 30 minutes. BigDecimal keeps the digits exact;
            // longValue truncates anything below a millisecond.
            long ms = new BigDecimal("0." + s.substring(start, p))
                .multiply(BigDecimal.valueOf(unit)).longValue();
            // Adds to the parsed minute and second: a minute fraction of ".75" gives 45000 ms,
            // which puts 45 into seconds; a seconds fraction stays below 1000 and only sets
            // milliseconds.
            mMinute += (int)(ms / 60000);
            mSecond += (int)(ms / 1000 % 60);
            mMillisecond = (int)(ms % 1000);
        }
        // The zone is parsed from wherever the time fields ended, and the fields are checked only
        // after it.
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

    /**
     * Universal tag 24, the tag of GeneralizedTime.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {24}),
        new QName("com.obvivia.asn1", "GeneralizedTime"), new QName("builtin", "GeneralizedTime"),
        798739, null);
}
