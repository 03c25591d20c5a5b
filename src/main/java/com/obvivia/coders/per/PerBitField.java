package com.obvivia.coders.per;

import com.obvivia.coders.BitField;

/**
 * Position of a decoded value in the input, in bits. Padding at its start is cut off, and so are
 * the length determinants unless mIncludeLengthDeterminants is set; a length determinant met after
 * the first contents bits splits the value, which is then fragmented.
 */
final class PerBitField extends BitField
{
    boolean mIncludeLengthDeterminants;
    private int mExcluded = 0;
    private boolean mFragmented = false;

    PerBitField(int offset, boolean includeLengthDeterminants)
    {
        super(offset);
        mIncludeLengthDeterminants = includeLengthDeterminants;
    }

    /**
     * Ends the field at bit end.
     */
    void close(int end)
    {
        mSize = end - mOffset - mExcluded;
        if (mSize < 0)
            mSize = 0;
    }

    /**
     * Padding bits from start to end: cut off when nothing of the field precedes them. Returns
     * whether they were cut off, so that the enclosing field may cut them off too.
     */
    boolean chopPadding(int start, int end)
    {
        if (start != mOffset)
            return false;
        mOffset = end;
        return true;
    }

    /**
     * Leaves the length determinant from start to end out of the field.
     */
    void exclude(int start, int end)
    {
        if (start == mOffset)
            mOffset = end;
        else {
            mExcluded += end - start;
            mFragmented = true;
        }
    }

    boolean isFragmented()
    {
        return mFragmented;
    }

    /**
     * The same field, counted from the start of the input that holds the contents it was decoded
     * from.
     */
    PerBitField resolve(BitField contents)
    {
        PerBitField f = new PerBitField(mOffset + contents.getOffset(), mIncludeLengthDeterminants);
        f.mSize = mSize;
        f.mFragmented = mFragmented || (contents instanceof PerBitField && ((PerBitField)contents).isFragmented());
        return f;
    }
}
