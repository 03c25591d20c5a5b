/*
 * Marks a SEQUENCE-based value as EMBEDDED PDV, so visitors reach their own getPrimitive overload
 * and the built-in type information carries universal tag 11.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * EMBEDDED PDV, held as the components of its associated SEQUENCE type (X.680 36.5).
 */
public abstract class EmbeddedPDV extends Sequence
{
    protected EmbeddedPDV()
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
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {11}),
        new QName("com.obvivia.asn1", "EmbeddedPDV"), new QName("builtin", "EMBEDDED PDV"), 798739, null);
}
