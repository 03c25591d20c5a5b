/*
 * ObjectDescriptor values are kept as character strings through AbstractString. The class adds
 * only its visitor hook and a built-in type description carrying universal tag 7.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * ObjectDescriptor: a GraphicString describing an object.
 */
public class ObjectDescriptor extends AbstractString
{
    public ObjectDescriptor()
    {
    }

    public ObjectDescriptor(String value)
    {
        super(value);
    }

    public ObjectDescriptor(char[] value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        // Because this has the static type ObjectDescriptor, Java picks the visitor's getPrimitive
        // overload most specific to this class.
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {7}),
        new QName("com.obvivia.asn1", "ObjectDescriptor"), new QName("builtin", "ObjectDescriptor"), 798739,
        null, null);
}
