package com.obvivia.metadata;

/**
 * The Basic Encoding Rules (X.690).
 */
public final class EncodedByBER extends EncodedBy
{
    public static final EncodedByBER rules = new EncodedByBER();

    private EncodedByBER()
    {
    }
}
