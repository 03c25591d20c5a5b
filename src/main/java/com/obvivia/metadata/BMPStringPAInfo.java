package com.obvivia.metadata;

/**
 * The characters of BMPString: the Basic Multilingual Plane, 0 to 65535.
 */
public final class BMPStringPAInfo extends PAInfo
{
    public static final BMPStringPAInfo pa = new BMPStringPAInfo();

    private BMPStringPAInfo()
    {
        super(new int[] {0, 0xFFFF});
    }
}
