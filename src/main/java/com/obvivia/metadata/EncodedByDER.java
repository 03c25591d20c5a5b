package com.obvivia.metadata;

/**
 * The Distinguished Encoding Rules (X.690).
 */
public final class EncodedByDER extends EncodedBy
{
    public static final EncodedByDER rules = new EncodedByDER();

    private EncodedByDER()
    {
    }
}
