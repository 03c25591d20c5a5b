package com.obvivia.asn1;

/**
 * Base of the classes generated for ASN.1 modules, which hold the module's value definitions.
 */
public abstract class ASN1Module
{
    protected ASN1Module()
    {
    }
}
