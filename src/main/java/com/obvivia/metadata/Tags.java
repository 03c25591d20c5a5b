package com.obvivia.metadata;

/**
 * The tags of a type, outermost first. Each tag is a short holding the tag class in its top two
 * bits (0 UNIVERSAL, 0x4000 APPLICATION, 0x8000 context-specific, 0xC000 PRIVATE) and the tag
 * number in the low 14 bits; for example -32712 (0x8038) is [56] and 16439 (0x4037) is
 * [APPLICATION 55]. An untagged type (an untagged CHOICE or open type) has no tags.
 */
public final class Tags
{
    private final short[] mTags;

    public Tags(short[] tags)
    {
        mTags = (tags == null) ? new short[0] : tags;
    }

    public int count()
    {
        return mTags.length;
    }

    public short getTag(int index)
    {
        return mTags[index];
    }

    /**
     * The E-XER encoding instructions of the type, or null: the compiled types carry none, so
     * they are encoded as X.693 implies without instructions.
     */
    public XTags getXTags()
    {
        return null;
    }
}
