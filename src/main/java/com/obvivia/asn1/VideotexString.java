/*
 * Models an ASN.1 VideotexString whose value AbstractString holds as Java chars, built from a
 * String or a char array. It dispatches to visitors as this class and reports one shared
 * VectorInfo.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * VideotexString, held as Java characters.
 */
public class VideotexString extends AbstractString
{
    public VideotexString()
    {
    }

    public VideotexString(String value)
    {
        super(value);
    }

    public VideotexString(char[] value)
    {
        super(value);
    }

    /**
     * Overload resolution on this class's static type selects the visitor's handler.
     */
    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {21}),
        new QName("com.obvivia.asn1", "VideotexString"), new QName("builtin", "VideotexString"), 798739,
        null, null);
}
