package com.obvivia.metadata;

/**
 * The characters of UniversalString: the ISO 10646 code space, 0 to 2^31 - 1.
 */
public final class UniversalStringPAInfo extends PAInfo
{
    public static final UniversalStringPAInfo pa = new UniversalStringPAInfo();

    private UniversalStringPAInfo()
    {
        super(new int[] {0, 0x7FFFFFFF});
    }
}
