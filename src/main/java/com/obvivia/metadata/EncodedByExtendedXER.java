package com.obvivia.metadata;

/**
 * The Extended XML Encoding Rules (X.693 E-XER).
 */
public final class EncodedByExtendedXER extends EncodedBy
{
    public static final EncodedByExtendedXER rules = new EncodedByExtendedXER();

    private EncodedByExtendedXER()
    {
    }
}
