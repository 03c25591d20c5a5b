package com.obvivia.metadata;

/**
 * Type information of a SEQUENCE: fields, tag decoders (one per field position) and the insertion
 * point of unknown extensions.
 */
public class SequenceInfo extends CollectionInfo
{
    private final TagDecoders mTagDecoders;
    private final int mInsertionPoint;

    public SequenceInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Fields fields, int knownExtensions, TagDecoders tagDecoders,
        int insertionPoint)
    {
        super(tags, className, asn1Name, flags, constraints, fields, knownExtensions);
        mTagDecoders = tagDecoders;
        mInsertionPoint = insertionPoint;
    }

    public TagDecoders getTagDecoders()
    {
        return mTagDecoders;
    }

    /**
     * Where unknown extensions go among the fields: 0 after the last field, n > 0 before the
     * field at index n - 1.
     */
    public int insertionPoint()
    {
        return mInsertionPoint;
    }

    /**
     * The E-XER tag decoders per field position, or null when the element names are the field
     * names (no E-XER instructions), as for the compiled types.
     */
    public XTagDecoders getXTagDecoders()
    {
        return null;
    }

    /**
     * The E-XER decoder of attribute names, or null when the fields are found by their names.
     */
    public XTagDecoder getAttributeTagDecoder()
    {
        return null;
    }
}
