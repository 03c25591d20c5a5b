package com.obvivia.metadata;

/**
 * The unaligned variant of the Packed Encoding Rules (X.691).
 */
public final class EncodedByPERUnaligned extends EncodedBy
{
    public static final EncodedByPERUnaligned rules = new EncodedByPERUnaligned();

    private EncodedByPERUnaligned()
    {
    }
}
