package com.obvivia.asn1;

import com.obvivia.coders.der.DerCoder;

/**
 * Coder for the Distinguished Encoding Rules (X.690).
 */
public class DERCoder extends Coder
{
    public DERCoder(ASN1Project project)
    {
        super(new DerCoder(project));
    }
}
