package com.obvivia.metadata;

/**
 * Property settings of a time type (X.680 TIME): the properties (Basic, Date, Year, Time,
 * Local-or-UTC, Interval-type, ...) coded as bits, and the digit counts that some of them take:
 * fraction digits of the time, year digits and recurrence digits.
 */
public final class TimeSettings
{
    private final int mProperties;
    private final int mTimeDigits;
    private final int mYearDigits;
    private final int mRecurrenceDigits;

    public TimeSettings(int properties, int timeDigits, int yearDigits, int recurrenceDigits)
    {
        mProperties = properties;
        mTimeDigits = timeDigits;
        mYearDigits = yearDigits;
        mRecurrenceDigits = recurrenceDigits;
    }

    /**
     * The number of fraction digits of the time, 0 for none.
     */
    public int getTimeDigits()
    {
        return mTimeDigits;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof TimeSettings))
            return false;
        TimeSettings t = (TimeSettings)other;
        return mProperties == t.mProperties && mTimeDigits == t.mTimeDigits
            && mYearDigits == t.mYearDigits && mRecurrenceDigits == t.mRecurrenceDigits;
    }

    public int hashCode()
    {
        return ((mProperties * 31 + mTimeDigits) * 31 + mYearDigits) * 31 + mRecurrenceDigits;
    }
}
