package com.obvivia.metadata;

/**
 * A permitted alphabet: a set of character codes, given as ascending ranges. The characters are
 * numbered in ascending order from 0, as the PER encodings of restricted strings number them.
 */
public class PAInfo
{
    // Pairs of first and last code of each range, ascending.
    private final int[] mRanges;

    protected PAInfo(int[] ranges)
    {
        mRanges = ranges;
    }

    /**
     * Whether the character is in the alphabet.
     */
    public boolean contains(int c)
    {
        for (int i = 0; i < mRanges.length; i += 2) {
            if (c < mRanges[i])
                return false;
            if (c <= mRanges[i + 1])
                return true;
        }
        return false;
    }

    /**
     * The number of the character in the alphabet.
     * @throws IndexOutOfBoundsException when the character is not in the alphabet
     */
    public int charToIndex(int c)
    {
        long index = 0;
        for (int i = 0; i < mRanges.length; i += 2) {
            if (c < mRanges[i])
                break;
            if (c <= mRanges[i + 1])
                return (int)(index + c - mRanges[i]);
            index += (long)mRanges[i + 1] - mRanges[i] + 1;
        }
        throw new IndexOutOfBoundsException("character " + c + " is not in the permitted alphabet");
    }

    /**
     * The character with this number in the alphabet.
     * @throws IndexOutOfBoundsException when the alphabet has fewer characters
     */
    public int indexToChar(int index)
    {
        if (index >= 0) {
            long rest = index;
            for (int i = 0; i < mRanges.length; i += 2) {
                long size = (long)mRanges[i + 1] - mRanges[i] + 1;
                if (rest < size)
                    return (int)(mRanges[i] + rest);
                rest -= size;
            }
        }
        throw new IndexOutOfBoundsException("no character " + index + " in the permitted alphabet");
    }

    /**
     * Number of characters in the alphabet.
     */
    public long getSize()
    {
        long n = 0;
        for (int i = 0; i < mRanges.length; i += 2)
            n += (long)mRanges[i + 1] - mRanges[i] + 1;
        return n;
    }

    /**
     * Largest character code of the alphabet.
     */
    public int getLastChar()
    {
        return (mRanges.length == 0) ? 0 : mRanges[mRanges.length - 1];
    }
}
