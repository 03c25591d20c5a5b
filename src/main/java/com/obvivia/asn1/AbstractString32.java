/*
 * Keeps one value in two views, a code point array and the matching Java string, and both setters
 * refresh both views, so getSize and getChar count code points rather than UTF-16 chars.
 */
package com.obvivia.asn1;

/**
 * Character strings held as Unicode code points (UniversalString, UTF8String32).
 */
public abstract class AbstractString32 extends AbstractString
{
    private static final int[] cEMPTY = new int[0];

    protected int[] mChars = cEMPTY;

    protected AbstractString32()
    {
    }

    protected AbstractString32(String value)
    {
        setValue(value);
    }

    protected AbstractString32(int[] value)
    {
        setValue(value);
    }

    public int[] intArrayValue()
    {
        return mChars;
    }

    public void setValue(int[] value)
    {
        mChars = (value == null) ? cEMPTY : value;
        mValue = new String(mChars, 0, mChars.length);
    }

    public void setValue(String value)
    {
        if (value == null)
            value = "";
        mValue = value;
        // A character outside the Basic Multilingual Plane takes two chars in mValue but only one
        // element here.
        mChars = value.codePoints().toArray();
    }

    public int getSize()
    {
        return mChars.length;
    }

    public int getChar(int index)
    {
        return mChars[index];
    }

    public Object clone()
    {
        AbstractString32 copy = (AbstractString32)super.clone();
        // Copies the array so the clone's code points are not shared with the original.
        copy.mChars = mChars.clone();
        return copy;
    }
}
