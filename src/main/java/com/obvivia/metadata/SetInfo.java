package com.obvivia.metadata;

/**
 * Type information of a SET: fields and one tag decoder for all of them.
 */
public class SetInfo extends CollectionInfo
{
    private final TagDecoder mTagDecoder;

    public SetInfo(Tags tags, QName className, QName asn1Name, int flags, Constraints constraints,
        Fields fields, int knownExtensions, TagDecoder tagDecoder)
    {
        super(tags, className, asn1Name, flags, constraints, fields, knownExtensions);
        mTagDecoder = tagDecoder;
    }

    public TagDecoder getTagDecoder()
    {
        return mTagDecoder;
    }
}
