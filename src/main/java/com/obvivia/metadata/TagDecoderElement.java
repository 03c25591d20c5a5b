package com.obvivia.metadata;

/**
 * One entry of a tag decoder: a tag (coded as in Tags) and the index of the field that a value
 * with that tag belongs to.
 */
public final class TagDecoderElement
{
    private final short mTag;
    private final int mIndex;

    public TagDecoderElement(short tag, int index)
    {
        mTag = tag;
        mIndex = index;
    }

    public short getTag()
    {
        return mTag;
    }

    public int getIndex()
    {
        return mIndex;
    }
}
