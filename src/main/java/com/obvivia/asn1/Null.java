/*
 * NULL has exactly one value, so this class holds no state: any two Null objects are equal, and
 * each prints as NULL.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * NULL: the type with the single value NULL.
 */
public class Null extends AbstractData
{
    public Null()
    {
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof Null;
    }

    String valueNotation()
    {
        return "NULL";
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Universal tag 5 is the ASN.1 NULL tag.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {5}),
        new QName("com.obvivia.asn1", "Null"), new QName("builtin", "NULL"), 798739, null);
}
