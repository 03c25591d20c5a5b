/*
 * Marks a SEQUENCE-based value as EXTERNAL, so visitors reach their own getPrimitive overload and
 * the built-in type information carries universal tag 8.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * EXTERNAL, held as the components of its associated SEQUENCE type (X.680 37.5).
 */
public abstract class External extends Sequence
{
    protected External()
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

    /**
     * One static instance, returned by getBuiltinTypeInfo for every subclass.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {8}),
        new QName("com.obvivia.asn1", "External"), new QName("builtin", "EXTERNAL"), 798739, null);
}
