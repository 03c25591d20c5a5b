package com.obvivia.asn1;

/**
 * Where a value was found in the input: offset and size of its encoding, and whether the
 * encoding is constructed.
 */
public class Position
{
    private final int     mOffset;
    private final int     mSize;
    private final boolean mConstructed;

    public Position(int offset, int size, boolean constructed)
    {
        mOffset = offset;
        mSize = size;
        mConstructed = constructed;
    }

    /**
     * A primitive encoding at offset of size octets.
     */
    public Position(int offset, int size)
    {
        this(offset, size, false);
    }

    public int getOffset()
    {
        return mOffset;
    }

    public int getSize()
    {
        return mSize;
    }

    public boolean isConstructed()
    {
        return mConstructed;
    }

    public String toString()
    {
        return "offset " + mOffset + ", size " + mSize;
    }
}
