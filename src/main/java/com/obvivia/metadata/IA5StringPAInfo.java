package com.obvivia.metadata;

/**
 * The characters of IA5String: the 128 characters of ISO 646, 0 to 127.
 */
public final class IA5StringPAInfo extends PAInfo
{
    public static final IA5StringPAInfo pa = new IA5StringPAInfo();

    private IA5StringPAInfo()
    {
        super(new int[] {0, 127});
    }
}
