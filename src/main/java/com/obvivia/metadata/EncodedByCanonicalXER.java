package com.obvivia.metadata;

/**
 * The canonical XML Encoding Rules (X.693).
 */
public final class EncodedByCanonicalXER extends EncodedBy
{
    public static final EncodedByCanonicalXER rules = new EncodedByCanonicalXER();

    private EncodedByCanonicalXER()
    {
    }
}
