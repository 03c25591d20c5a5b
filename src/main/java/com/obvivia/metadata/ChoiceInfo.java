package com.obvivia.metadata;

/**
 * Type information of a CHOICE: alternatives (the chosen flag of a value is the alternative's
 * index plus one), the number of them that are known extension additions, and a tag decoder for
 * all of them.
 */
public class ChoiceInfo extends TypeInfo
{
    private final Fields mFields;
    private final int mKnownExtensions;
    private final TagDecoder mTagDecoder;

    public ChoiceInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Fields fields, int knownExtensions, TagDecoder tagDecoder)
    {
        super(tags, className, asn1Name, flags, constraints);
        mFields = fields;
        mKnownExtensions = knownExtensions;
        mTagDecoder = tagDecoder;
    }

    public Fields getFields()
    {
        return mFields;
    }

    public int numberOfKnownExtensions()
    {
        return mKnownExtensions;
    }

    public TagDecoder getTagDecoder()
    {
        return mTagDecoder;
    }

    /**
     * The E-XER decoder of alternative names, or null when the alternatives are found by their
     * names (no E-XER instructions), as for the compiled types.
     */
    public XTagDecoder getXTagDecoder()
    {
        return null;
    }
}
