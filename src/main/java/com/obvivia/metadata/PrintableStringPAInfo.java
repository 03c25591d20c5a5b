package com.obvivia.metadata;

/**
 * The characters of PrintableString: letters, digits, space and ' ( ) + , - . / : = ? 
 * (X.680).
 */
public final class PrintableStringPAInfo extends PAInfo
{
    public static final PrintableStringPAInfo pa = new PrintableStringPAInfo();

    private PrintableStringPAInfo()
    {
        super(new int[] {' ', ' ', '\'', ')', '+', ':', '=', '=', '?', '?', 'A', 'Z', 'a', 'z'});
    }
}
