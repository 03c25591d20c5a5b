/*
 * Fixed-size bit set over an array of longs, 64 bits per word; every access is checked against the
 * size fixed at construction.
 */
package com.obvivia.util;

/**
 * Fixed-size set of bits (presence bitmaps of SEQUENCE fields).
 */
public final class BitSet
{
    private final long[] mWords;
    private final int mSize;

    public BitSet(int size)
    {
        if (size < 0)
            throw new IllegalArgumentException("negative size: " + size);
        mSize = size;
        // Rounds up to whole words: size 65 needs 2 longs, size 0 needs none.
        mWords = new long[(size + 63) >> 6];
    }

    public int size()
    {
        return mSize;
    }

    public boolean get(int index)
    {
        check(index);
        // index >> 6 selects the word and index & 63 the bit within it.
        return (mWords[index >> 6] & (1L << (index & 63))) != 0;
    }

    public void set(int index)
    {
        check(index);
        mWords[index >> 6] |= 1L << (index & 63);
    }

    public void clear(int index)
    {
        check(index);
        mWords[index >> 6] &= ~(1L << (index & 63));
    }

    private void check(int index)
    {
        if (index < 0 || index >= mSize)
            throw new IndexOutOfBoundsException("bit " + index + " of " + mSize);
    }
}
