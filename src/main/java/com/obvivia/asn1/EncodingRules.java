package com.obvivia.asn1;

/**
 * Identifies a set of encoding rules (BER, DER, PER, XER...). Each coder engine answers its own.
 */
public abstract class EncodingRules
{
    protected EncodingRules()
    {
    }
}
