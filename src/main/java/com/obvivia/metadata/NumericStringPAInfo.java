package com.obvivia.metadata;

/**
 * The characters of NumericString: space and the digits (X.680).
 */
public final class NumericStringPAInfo extends PAInfo
{
    public static final NumericStringPAInfo pa = new NumericStringPAInfo();

    private NumericStringPAInfo()
    {
        super(new int[] {' ', ' ', '0', '9'});
    }
}
