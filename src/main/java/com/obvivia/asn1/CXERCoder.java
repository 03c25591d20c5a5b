package com.obvivia.asn1;

/**
 * Coder for the Canonical XML Encoding Rules (X.693), given a canonical XER engine.
 */
public class CXERCoder extends Coder
{
    public CXERCoder(com.obvivia.coders.Coder engine)
    {
        super(engine);
    }
}
