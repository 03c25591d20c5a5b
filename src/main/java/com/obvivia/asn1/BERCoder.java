package com.obvivia.asn1;

import com.obvivia.coders.ber.BerCoder;

/**
 * Coder for the Basic Encoding Rules (X.690).
 */
public class BERCoder extends Coder
{
    public BERCoder(ASN1Project project)
    {
        super(new BerCoder(project));
    }
}
