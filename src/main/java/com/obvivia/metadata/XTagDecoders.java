package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * One E-XER tag decoder per field position of a SEQUENCE: the decoder at a position knows the
 * names that may come next there.
 */
public class XTagDecoders
{
    private final XTagDecoder[] mDecoders;

    public XTagDecoders(XTagDecoder[] decoders)
    {
        mDecoders = decoders;
    }

    public XTagDecoder getTagDecoder(int position, ASN1Project project)
    {
        return (position < 0 || position >= mDecoders.length) ? null : mDecoders[position];
    }
}
