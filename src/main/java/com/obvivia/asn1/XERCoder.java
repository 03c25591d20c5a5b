package com.obvivia.asn1;

import com.obvivia.coders.xer.XerCoder;

/**
 * Coder for the Basic XML Encoding Rules (X.693).
 */
public class XERCoder extends Coder
{
    public XERCoder(ASN1Project project)
    {
        super(new XerCoder(project));
    }

    public XerCoder getEncoder()
    {
        return (XerCoder)super.getEncoder();
    }
}
