/*
 * A REAL value whose double is held by AbstractReal; this class adds visitor dispatch and type
 * information.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * REAL encoded in base 2 or base 10, as given.
 */
public class MixedReal extends AbstractReal
{
    public MixedReal()
    {
    }

    public MixedReal(double value)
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

    /**
     * Universal tag 9 is the ASN.1 REAL tag.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {9}),
        new QName("com.obvivia.asn1", "MixedReal"), new QName("builtin", "REAL"), 798739, null);
}
