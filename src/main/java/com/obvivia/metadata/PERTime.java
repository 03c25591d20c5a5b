package com.obvivia.metadata;

/**
 * How PER and OER encode the values of a time type: the rows of the encoding tables for the type
 * as a whole, its date part and its time part.
 */
public final class PERTime
{
    private final int mMainRow;
    private final int mDateRow;
    private final int mTimeRow;

    public PERTime(int mainRow, int dateRow, int timeRow)
    {
        mMainRow = mainRow;
        mDateRow = dateRow;
        mTimeRow = timeRow;
    }

    public int getMainRow()
    {
        return mMainRow;
    }

    public int getDateRow()
    {
        return mDateRow;
    }

    public int getTimeRow()
    {
        return mTimeRow;
    }

    /**
     * The number of fraction digits these rows fix; none, as no row here takes a fraction.
     */
    public int getFractionalDigits()
    {
        return 0;
    }
}
