package com.obvivia.metadata;

/**
 * The canonical Octet Encoding Rules (X.696).
 */
public final class EncodedByCanonicalOER extends EncodedBy
{
    public static final EncodedByCanonicalOER rules = new EncodedByCanonicalOER();

    private EncodedByCanonicalOER()
    {
    }
}
