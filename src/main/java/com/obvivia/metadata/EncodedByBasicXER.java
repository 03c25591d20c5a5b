package com.obvivia.metadata;

/**
 * The basic XML Encoding Rules (X.693).
 */
public final class EncodedByBasicXER extends EncodedBy
{
    public static final EncodedByBasicXER rules = new EncodedByBasicXER();

    private EncodedByBasicXER()
    {
    }
}
