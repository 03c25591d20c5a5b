package com.obvivia.asn1;

/**
 * UTF8String whose 16-bit characters are kept in a storage.
 */
public class HugeUTF8String16 extends HugeString
{
    public HugeUTF8String16()
    {
    }

    public HugeUTF8String16(CharStorage value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}
