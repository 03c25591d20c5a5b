/*
 * Models an ASN.1 UTF8String whose value AbstractString32 holds as int code points. A visitor
 * receives each value typed as this class, and every instance reports the same statically built
 * type description.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * UTF8String held as Unicode code points.
 */
public class UTF8String32 extends AbstractString32
{
    public UTF8String32()
    {
    }

    public UTF8String32(String value)
    {
        super(value);
    }

    public UTF8String32(int[] value)
    {
        super(value);
    }

    /**
     * Passing this with the static type UTF8String32 lets overload resolution choose the visitor's
     * most specific getPrimitive.
     */
    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {12}),
        new QName("com.obvivia.asn1", "UTF8String32"), new QName("builtin", "UTF8String32"), 798739,
        null, null);
}
