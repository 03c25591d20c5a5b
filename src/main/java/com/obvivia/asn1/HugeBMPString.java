package com.obvivia.asn1;

/**
 * BMPString whose characters are kept in a storage.
 */
public class HugeBMPString extends HugeString
{
    public HugeBMPString()
    {
    }

    public HugeBMPString(CharStorage value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}
