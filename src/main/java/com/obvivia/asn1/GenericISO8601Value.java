/*
 * Holds a TIME value as its text plus the parts an ISO 8601 parser fills in. setValue passes this
 * object to ISO8601TimeFormat.parseGenericISO8601Value, which fills it through the
 * GenericISO8601ValueInterface methods, such as setTime1 returning an ISO8601String holder, and
 * the text is recorded only after the parse returns. Equality, hash code and notation use the text
 * alone; numbered fields are read and written on the first time point, or the first duration when
 * there is no time point.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TimeSettings;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeFormatException;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * A TIME value of any form (see GenericISO8601ValueInterface), parsed from its ISO 8601 text.
 * Its numbered fields are those of its first time point or duration.
 */
public class GenericISO8601Value extends AbstractISO8601Time
    implements GenericISO8601ValueInterface
{
    /**
     * Empty rather than null, so stringValue, equality and hashing need no null check.
     */
    private String        mText = "";
    /**
     * Integer.MIN_VALUE marks an absent recurrence count or digit count; clear restores it.
     */
    private int           mRecurrenceCount = Integer.MIN_VALUE;
    private int           mRecurrenceDigits = Integer.MIN_VALUE;
    private ISO8601String mTime1;
    private ISO8601String mTime2;
    private ISO8601String mDuration1;
    private ISO8601String mDuration2;

    public GenericISO8601Value()
    {
    }

    public void setValue(String value) throws BadTimeFormatException
    {
        ISO8601TimeFormat.parseGenericISO8601Value(value, this);
        // Assigned after the parse, so a BadTimeFormatException keeps the previous text, though
        // parts the parser had already set may have changed.
        mText = value;
    }

    public String stringValue()
    {
        return mText;
    }

    public void clear()
    {
        mText = "";
        mRecurrenceCount = mRecurrenceDigits = Integer.MIN_VALUE;
        mTime1 = mTime2 = mDuration1 = mDuration2 = null;
    }

    public int getRecurrenceCount()
    {
        return mRecurrenceCount;
    }

    public void setRecurrenceCount(int count)
    {
        mRecurrenceCount = count;
    }

    public int getRecurrenceDigits()
    {
        return mRecurrenceDigits;
    }

    public void setRecurrenceDigits(int digits)
    {
        mRecurrenceDigits = digits;
    }

    public ISO8601TimeInterface getTime1()
    {
        return mTime1;
    }

    public ISO8601TimeInterface getTime2()
    {
        return mTime2;
    }

    public ISO8601TimeInterface getDuration1()
    {
        return mDuration1;
    }

    public ISO8601TimeInterface getDuration2()
    {
        return mDuration2;
    }

    public ISO8601TimeInterface setTime1()
    {
        return mTime1 = new ISO8601String();
    }

    public ISO8601TimeInterface setTime2()
    {
        return mTime2 = new ISO8601String();
    }

    public ISO8601TimeInterface setDuration1()
    {
        // Each call replaces the holder with a fresh one flagged as a duration before the parser
        // fills it.
        mDuration1 = new ISO8601String();
        mDuration1.setDuration(true);
        return mDuration1;
    }

    public ISO8601TimeInterface setDuration2()
    {
        mDuration2 = new ISO8601String();
        mDuration2.setDuration(true);
        return mDuration2;
    }

    private ISO8601String first()
    {
        // A time point wins over a duration, so for an interval from a time point and a duration,
        // get and set act on the time point.
        return (mTime1 != null) ? mTime1 : mDuration1;
    }

    public int get(int field)
    {
        // Integer.MIN_VALUE when no part has been set, the same marker used for an absent
        // recurrence.
        return (first() != null) ? first().get(field) : Integer.MIN_VALUE;
    }

    public void set(int field, int value)
    {
        // Setting a field on an empty value first creates a time point to hold it.
        if (first() == null)
            setTime1();
        first().set(field, value);
    }

    public boolean isDuration()
    {
        // True only for a lone duration: no time point and no second duration.
        return mTime1 == null && mDuration1 != null && mDuration2 == null && mTime2 == null;
    }

    public TimeSettings getTimeSettings()
    {
        return null;
    }

    public Object clone()
    {
        // The part holders are cloned so the copy and the original do not share them.
        GenericISO8601Value copy = (GenericISO8601Value)super.clone();
        copy.mTime1 = (mTime1 == null) ? null : (ISO8601String)mTime1.clone();
        copy.mTime2 = (mTime2 == null) ? null : (ISO8601String)mTime2.clone();
        copy.mDuration1 = (mDuration1 == null) ? null : (ISO8601String)mDuration1.clone();
        copy.mDuration2 = (mDuration2 == null) ? null : (ISO8601String)mDuration2.clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        // Two values written with different text are unequal even when they denote the same time.
        return other instanceof GenericISO8601Value
            && mText.equals(((GenericISO8601Value)other).mText);
    }

    public int hashCode()
    {
        return mText.hashCode();
    }

    String valueNotation()
    {
        return "\"" + mText + "\"";
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Universal tag 14, the tag of TIME.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {14}),
        new QName("com.obvivia.asn1", "GenericISO8601Value"), new QName("builtin", "TIME"), 0,
        null);
}
