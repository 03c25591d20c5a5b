package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * INSTANCE OF, held as the components of its associated SEQUENCE type (X.681 C.7).
 */
public abstract class InstanceOf extends Sequence
{
    protected InstanceOf()
    {
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {8}),
        new QName("com.obvivia.asn1", "InstanceOf"), new QName("builtin", "INSTANCE OF"), 798739, null);
}
