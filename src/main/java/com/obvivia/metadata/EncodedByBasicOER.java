package com.obvivia.metadata;

/**
 * The basic Octet Encoding Rules (X.696).
 */
public final class EncodedByBasicOER extends EncodedBy
{
    public static final EncodedByBasicOER rules = new EncodedByBasicOER();

    private EncodedByBasicOER()
    {
    }
}
