package com.obvivia.asn1;

import com.obvivia.util.XMLDoctype;
import com.obvivia.util.XMLStylesheet;

/**
 * Document properties of a type encoded as an XER document: its DOCTYPE and stylesheet.
 */
public class XMLProperties
{
    private final XMLDoctype    mDoctype;
    private final XMLStylesheet mStylesheet;

    public XMLProperties(XMLDoctype doctype, XMLStylesheet stylesheet)
    {
        mDoctype = doctype;
        mStylesheet = stylesheet;
    }

    public XMLDoctype getXMLDoctype()
    {
        return mDoctype;
    }

    public XMLStylesheet getXMLStylesheet()
    {
        return mStylesheet;
    }
}
