package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * The tag decoders of a SEQUENCE, one for each field position.
 */
public class TagDecoders
{
    private final TagDecoder[] mDecoders;

    public TagDecoders(TagDecoder[] decoders)
    {
        mDecoders = (decoders == null) ? new TagDecoder[0] : decoders;
    }

    /**
     * The decoder for the field at this position.
     */
    public TagDecoder getTagDecoder(int index) throws MetadataException
    {
        return mDecoders[index];
    }

    public TagDecoder getTagDecoder(int index, ASN1Project project) throws MetadataException
    {
        return getTagDecoder(index);
    }
}
