package com.obvivia.asn1;

/**
 * A component whose decoding is deferred, kept as its encoding in a storage.
 */
public class HugeDeferredComponent extends HugeOpenType
{
    public HugeDeferredComponent()
    {
    }

    public HugeDeferredComponent(ByteStorage encodedValue)
    {
        super(encodedValue);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}
