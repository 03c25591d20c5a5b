package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;

/**
 * The end points of a value range: lower..upper, where a missing (null) end point is MIN or MAX.
 * Flag 1 makes the lower end point open (lower<..), flag 2 the upper one (..<upper).
 */
public class AbstractBounds
{
    static final int cLowerOpen = 1;
    static final int cUpperOpen = 2;

    private final AbstractData mLower;
    private final AbstractData mUpper;
    private final int mFlags;

    public AbstractBounds(AbstractData lower, AbstractData upper, int flags)
    {
        mLower = lower;
        mUpper = upper;
        mFlags = flags;
    }

    public boolean hasLowerBound()
    {
        return mLower != null;
    }

    public boolean hasUpperBound()
    {
        return mUpper != null;
    }

    public AbstractData getLowerBound()
    {
        return mLower;
    }

    public AbstractData getUpperBound()
    {
        return mUpper;
    }

    public boolean isLowerOpen()
    {
        return (mFlags & cLowerOpen) != 0;
    }

    public boolean isUpperOpen()
    {
        return (mFlags & cUpperOpen) != 0;
    }
}
