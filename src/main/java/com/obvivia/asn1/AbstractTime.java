/*
 * Holds the date, time and zone fields of a UTCTime or GeneralizedTime and gives subclasses the
 * pieces they need to print and read their character form: zero-padded digits, the zone suffix,
 * fixed-width number reads and a range check. mUTC and mMinutesOffset together pick the zone: UTC,
 * a signed difference from UTC, or local time when neither is set. Equality and hashing compare
 * every field, so equal instants written in different zones differ.
 */
package com.obvivia.asn1;

import com.obvivia.util.BadTimeFormatException;

/**
 * Base of UTCTime and GeneralizedTime: calendar fields, an optional fraction of a second
 * (milliseconds), and either UTC ("Z"), a difference from UTC in minutes, or local time.
 */
public abstract class AbstractTime extends AbstractData
{
    protected int     mYear;
    protected int     mMonth;
    protected int     mDay;
    protected int     mHour;
    protected int     mMinute;
    protected int     mSecond;
    protected int     mMillisecond;
    /**
     * Signed minutes, positive for a '+' difference, so "-0530" is held as -330; zero with mUTC
     * false means local time.
     */
    protected int     mMinutesOffset;
    protected boolean mUTC;

    protected AbstractTime()
    {
    }

    protected AbstractTime(int year, int month, int day, int hour, int minute, int second,
                           int millisecond, int minutesOffset, boolean utc)
    {
        mYear = year;
        mMonth = month;
        mDay = day;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mMillisecond = millisecond;
        mMinutesOffset = minutesOffset;
        mUTC = utc;
    }

    public int getYear()          { return mYear; }
    public int getMonth()         { return mMonth; }
    public int getDay()           { return mDay; }
    public int getHour()          { return mHour; }
    public int getMinute()        { return mMinute; }
    public int getSecond()        { return mSecond; }
    public int getMillisecond()   { return mMillisecond; }
    public int getMinutesOffset() { return mMinutesOffset; }
    public boolean isUTC()        { return mUTC; }

    public void setYear(int year)          { mYear = year; }
    public void setMonth(int month)        { mMonth = month; }
    public void setDay(int day)            { mDay = day; }
    public void setHour(int hour)          { mHour = hour; }
    public void setMinute(int minute)      { mMinute = minute; }
    public void setSecond(int second)      { mSecond = second; }
    public void setMillisecond(int millis) { mMillisecond = millis; }

    /**
     * Sets the difference from UTC; the time is no longer marked as UTC.
     */
    public void setMinutesOffset(int minutesOffset)
    {
        mMinutesOffset = minutesOffset;
        mUTC = false;
    }

    public void setUTC(boolean utc)
    {
        mUTC = utc;
        // Only true zeroes the offset; false keeps any offset set earlier, so the time becomes
        // that offset or local time.
        if (utc)
            mMinutesOffset = 0;
    }

    /**
     * The value in its ASN.1 character form (as encoded by BER).
     */
    public abstract String stringValue();

    /**
     * Sets the value from its ASN.1 character form.
     */
    public abstract void setValue(String value) throws BadTimeFormatException;

    public void delete()
    {
        mYear = mMonth = mDay = mHour = mMinute = mSecond = mMillisecond = mMinutesOffset = 0;
        mUTC = false;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof AbstractTime))
            return false;
        AbstractTime t = (AbstractTime)other;
        // Compares field by field, so 12:00Z and 13:00+0100 are unequal though they name the same
        // instant.
        return mYear == t.mYear && mMonth == t.mMonth && mDay == t.mDay && mHour == t.mHour
            && mMinute == t.mMinute && mSecond == t.mSecond && mMillisecond == t.mMillisecond
            && mMinutesOffset == t.mMinutesOffset && mUTC == t.mUTC;
    }

    public int hashCode()
    {
        int h = mYear;
        h = 31 * h + mMonth;
        h = 31 * h + mDay;
        h = 31 * h + mHour;
        h = 31 * h + mMinute;
        h = 31 * h + mSecond;
        h = 31 * h + mMillisecond;
        h = 31 * h + mMinutesOffset;
        return 31 * h + (mUTC ? 1 : 0);
    }

    String valueNotation()
    {
        return "\"" + stringValue() + "\"";
    }

    static void appendDigits(StringBuilder sb, int value, int digits)
    {
        // The sign is dropped and a value wider than digits is written whole: appendDigits(sb, 7,
        // 2) gives "07", appendDigits(sb, 123, 2) gives "123".
        String s = Integer.toString(Math.abs(value));
        for (int i = s.length(); i < digits; i++)
            sb.append('0');
        sb.append(s);
    }

    /**
     * Appends "Z", "+hhmm"/"-hhmm", or nothing for local time.
     */
    void appendZone(StringBuilder sb)
    {
        if (mUTC) {
            sb.append('Z');
        } else if (mMinutesOffset != 0) {
            // A nonzero offset is written as hours then minutes, so -330 gives "-0530"; an offset
            // of 0 without mUTC writes nothing, so "+0000" is never produced.
            sb.append(mMinutesOffset < 0 ? '-' : '+');
            appendDigits(sb, Math.abs(mMinutesOffset) / 60, 2);
            appendDigits(sb, Math.abs(mMinutesOffset) % 60, 2);
        }
    }

    /**
     * Reads the zone that starts at p: "Z", "+hh", "+hhmm" (or '-'), or nothing.
     */
    void parseZone(String s, int p) throws BadTimeFormatException
    {
        int len = s.length();
        // Resets the zone first so a string with no zone part reads as local time even if a zone
        // was set before.
        mUTC = false;
        mMinutesOffset = 0;
        if (p == len)
            return;
        char c = s.charAt(p);
        // Z is accepted only as the last character.
        if (c == 'Z' && p + 1 == len) {
            mUTC = true;
            return;
        }
        // Three or five remaining characters mean "+hh" or "+hhmm": "+0530" gives 330 and "-05"
        // gives -300.
        if ((c == '+' || c == '-') && (len - p == 3 || len - p == 5)) {
            int hours = number(s, p + 1, 2);
            int minutes = (len - p == 5) ? number(s, p + 3, 2) : 0;
            if (hours > 23 || minutes > 59)
                throw new BadTimeFormatException("bad time difference in \"" + s + "\"");
            mMinutesOffset = (c == '-' ? -1 : 1) * (hours * 60 + minutes);
            return;
        }
        throw new BadTimeFormatException("bad time zone in \"" + s + "\"");
    }

    static int number(String s, int p, int digits) throws BadTimeFormatException
    {
        // Checks the length first so a short string throws BadTimeFormatException instead of
        // StringIndexOutOfBoundsException.
        if (p + digits > s.length())
            throw new BadTimeFormatException("time string \"" + s + "\" is too short");
        int v = 0;
        for (int i = p; i < p + digits; i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9')
                throw new BadTimeFormatException("digit expected at " + i + " in \"" + s + "\"");
            // Accumulates decimal digits: number("2310", 2, 2) reads "10" and returns 10.
            v = v * 10 + (c - '0');
        }
        return v;
    }

    static boolean isDigit(String s, int p)
    {
        // Returns false past the end of the string instead of throwing.
        return p < s.length() && s.charAt(p) >= '0' && s.charAt(p) <= '9';
    }

    void checkFields(String s) throws BadTimeFormatException
    {
        // Day is checked against 31 whatever the month and second may be 60; only upper bounds are
        // checked for hour, minute and second, and year and millisecond are not checked at all.
        if (mMonth < 1 || mMonth > 12 || mDay < 1 || mDay > 31 || mHour > 23 || mMinute > 59
            || mSecond > 60)
            throw new BadTimeFormatException("field out of range in \"" + s + "\"");
    }
}
