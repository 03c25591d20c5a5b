package com.obvivia.coders.per;

/**
 * EMBEDDED PDV and CHARACTER STRING: encoded as the SEQUENCE of their associated type
 * (X.691 29, 40), the values being Sequence subclasses.
 */
final class PerEmbeddedPDV extends PerSequence
{
    static PerCoderPrimitive c_primitive = new PerEmbeddedPDV();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }
}
