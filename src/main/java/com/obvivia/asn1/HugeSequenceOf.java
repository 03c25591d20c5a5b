package com.obvivia.asn1;

/**
 * SEQUENCE OF whose elements are kept in a storage.
 */
public abstract class HugeSequenceOf extends HugeContainer
{
    protected HugeSequenceOf()
    {
    }

    protected HugeSequenceOf(ObjectStorage value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}
