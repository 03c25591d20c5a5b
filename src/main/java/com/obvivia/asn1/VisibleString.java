/*
 * Models an ASN.1 VisibleString whose characters AbstractString16 holds as Java chars. It is built
 * from a String or a char array, visitors receive it typed as this class, and every instance
 * shares one KMCStringInfo description.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * VisibleString: printing characters of ISO 646 and space.
 */
public class VisibleString extends AbstractString16
{
    public VisibleString()
    {
    }

    public VisibleString(String value)
    {
        super(value);
    }

    public VisibleString(char[] value)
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
     * Built once at class load; getBuiltinTypeInfo returns this same object for each value.
     */
    private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[] {26}),
        new QName("com.obvivia.asn1", "VisibleString"), new QName("builtin", "VisibleString"), 798739,
        null, null, null);
}
