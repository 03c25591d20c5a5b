/*
 * UTF8String values are held as character strings through AbstractString. The class adds only its
 * visitor hook and a built-in type description with universal tag 12.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * UTF8String held as a Java string.
 */
public class UTF8String extends AbstractString
{
    public UTF8String()
    {
    }

    public UTF8String(String value)
    {
        super(value);
    }

    public UTF8String(char[] value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        // Overload resolution on the type of this routes the value to the visitor's UTF8String
        // overload.
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {12}),
        new QName("com.obvivia.asn1", "UTF8String"), new QName("builtin", "UTF8String"), 798739,
        null, null);
}
