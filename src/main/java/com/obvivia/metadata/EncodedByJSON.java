package com.obvivia.metadata;

/**
 * The JSON Encoding Rules (X.697).
 */
public final class EncodedByJSON extends EncodedBy
{
    public static final EncodedByJSON rules = new EncodedByJSON();

    private EncodedByJSON()
    {
    }
}
