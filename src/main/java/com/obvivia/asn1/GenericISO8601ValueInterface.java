package com.obvivia.asn1;

/**
 * A general ISO 8601 TIME value: an optional recurrence, then a time point, a duration, or an
 * interval of two of them. The set methods start a new part and answer the holder to fill.
 */
public interface GenericISO8601ValueInterface
{
    void clear();

    void setRecurrenceCount(int count);

    void setRecurrenceDigits(int digits);

    ISO8601TimeInterface getTime1();

    ISO8601TimeInterface getTime2();

    ISO8601TimeInterface setTime1();

    ISO8601TimeInterface setTime2();

    ISO8601TimeInterface setDuration1();

    ISO8601TimeInterface setDuration2();
}
