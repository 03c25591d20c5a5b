package com.obvivia.metadata;

/**
 * The aligned variant of the Packed Encoding Rules (X.691).
 */
public final class EncodedByPERAligned extends EncodedBy
{
    public static final EncodedByPERAligned rules = new EncodedByPERAligned();

    private EncodedByPERAligned()
    {
    }
}
