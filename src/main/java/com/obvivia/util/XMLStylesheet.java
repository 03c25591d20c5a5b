/*
 * Holds the type and href of a stylesheet link and prints them as an xml-stylesheet processing
 * instruction.
 */
package com.obvivia.util;

/**
 * An xml-stylesheet processing instruction of an XER document.
 */
public class XMLStylesheet
{
    private final String mType;
    private final String mHref;

    public XMLStylesheet(String type, String href)
    {
        mType = type;
        mHref = href;
    }

    public String getType()
    {
        return mType;
    }

    public String getHref()
    {
        return mHref;
    }

    /**
     * For example, type text/xsl and href s.xsl print as <?xml-stylesheet type="text/xsl"
     * href="s.xsl"?>.
     */
    public String toString()
    {
        return "<?xml-stylesheet type=\"" + mType + "\" href=\"" + mHref + "\"?>";
    }
}
