package com.obvivia.coders.oer;

/**
 * EMBEDDED PDV and CHARACTER STRING: encoded as their associated SEQUENCE types (X.696 31, 32).
 */
class OerEmbeddedPDV extends OerSequence
{
    static final OerEmbeddedPDV c_primitive = new OerEmbeddedPDV();
}
