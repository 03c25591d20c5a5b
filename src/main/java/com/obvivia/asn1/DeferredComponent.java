package com.obvivia.asn1;

/**
 * A component whose decoding is deferred: it is kept as its encoding until the value is asked
 * for, like an open type whose type is known.
 */
public class DeferredComponent extends OpenType
{
    public DeferredComponent()
    {
    }

    public DeferredComponent(byte[] encodedValue)
    {
        super(encodedValue);
    }

    public DeferredComponent(AbstractData value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}
