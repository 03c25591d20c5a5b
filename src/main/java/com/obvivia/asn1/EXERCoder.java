package com.obvivia.asn1;

/**
 * Coder for the Extended XML Encoding Rules (X.693), given an EXTENDED-XER engine.
 */
public class EXERCoder extends Coder
{
    public EXERCoder(com.obvivia.coders.Coder engine)
    {
        super(engine);
    }
}
