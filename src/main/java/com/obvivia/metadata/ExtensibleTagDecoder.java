package com.obvivia.metadata;

/**
 * A tag decoder for a position whose type is an extensible untagged CHOICE: a tag of none of the
 * known alternatives belongs to the field given, as an unknown extension of that CHOICE.
 */
public class ExtensibleTagDecoder extends TagDecoder
{
    private final int mExtensionIndex;

    public ExtensibleTagDecoder(TagDecoderElement[] elements, int extensionIndex)
    {
        super(elements);
        mExtensionIndex = extensionIndex;
    }

    public int getFieldIndex(short tag)
    {
        int index = super.getFieldIndex(tag);
        return (index < 0) ? mExtensionIndex : index;
    }
}
