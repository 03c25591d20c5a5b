package com.obvivia.metadata;

import com.obvivia.asn1.EncodingRules;

/**
 * Encoding rules as named by ENCODED BY in a contents constraint; each kind has one shared
 * instance, the static field rules of its class.
 */
public abstract class EncodedBy extends EncodingRules
{
    protected EncodedBy()
    {
    }
}
