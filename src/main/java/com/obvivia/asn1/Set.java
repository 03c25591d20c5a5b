/*
 * Set is the base of SET values. Fields come from AbstractCollection, and the class adds the
 * visitor hook and a type description with universal tag 17.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of SET values.
 */
public abstract class Set extends AbstractCollection
{
    protected Set()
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

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {17}),
        new QName("com.obvivia.asn1", "Set"), new QName("builtin", "SET"), 798739, null);
}
