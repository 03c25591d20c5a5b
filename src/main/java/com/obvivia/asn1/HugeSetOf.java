package com.obvivia.asn1;

/**
 * SET OF whose elements are kept in a storage.
 */
public abstract class HugeSetOf extends HugeContainer
{
    protected HugeSetOf()
    {
    }

    protected HugeSetOf(ObjectStorage value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}
