/*
 * A REAL value is built from a Java double and handled by AbstractReal. The class adds only the
 * visitor hook and a built-in type description with universal tag 9.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * REAL with base 2 (binary) encoding.
 */
public class Real extends AbstractReal
{
    public Real()
    {
    }

    public Real(double value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {9}),
        new QName("com.obvivia.asn1", "Real"), new QName("builtin", "REAL"), 798739, null);
}
