package com.obvivia.metadata;

/**
 * The characters of VisibleString: the printing characters of ISO 646 and space, 32 to 126.
 */
public final class VisibleStringPAInfo extends PAInfo
{
    public static final VisibleStringPAInfo pa = new VisibleStringPAInfo();

    private VisibleStringPAInfo()
    {
        super(new int[] {32, 126});
    }
}
