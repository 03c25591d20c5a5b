/*
 * Unlike UTF8String, these values build on AbstractString16 rather than AbstractString. The two
 * classes share universal tag 12 and differ only in their Java names in the type descriptions.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * UTF8String whose characters are 16-bit Java chars.
 */
public class UTF8String16 extends AbstractString16
{
    public UTF8String16()
    {
    }

    public UTF8String16(String value)
    {
        super(value);
    }

    public UTF8String16(char[] value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        // The static type of this picks the visitor's UTF8String16 overload rather than the
        // UTF8String one.
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {12}),
        new QName("com.obvivia.asn1", "UTF8String16"), new QName("builtin", "UTF8String16"), 798739,
        null, null);
}
