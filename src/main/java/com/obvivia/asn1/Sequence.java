/*
 * Sequence is the common base of SEQUENCE values. Fields come from AbstractCollection, and the
 * class adds the visitor hook and a type description with universal tag 16.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of SEQUENCE values.
 */
public abstract class Sequence extends AbstractCollection
{
    protected Sequence()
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

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {16}),
        new QName("com.obvivia.asn1", "Sequence"), new QName("builtin", "SEQUENCE"), 798739, null);
}
