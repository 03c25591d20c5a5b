package com.obvivia.asn1;

/**
 * HugeString of a restricted character string type with a known-multiplier alphabet.
 */
public class HugeRestrictedString extends HugeString
{
    public HugeRestrictedString()
    {
    }

    public HugeRestrictedString(CharStorage value)
    {
        super(value);
    }
}
