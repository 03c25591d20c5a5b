/*
 * Models an ASN.1 UniversalString whose value AbstractString32 stores as int code points. A
 * visitor receives it typed as this class, and every instance reports the same type description.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * UniversalString: any Unicode characters, held as code points.
 */
public class UniversalString extends AbstractString32
{
    public UniversalString()
    {
    }

    public UniversalString(String value)
    {
        super(value);
    }

    public UniversalString(int[] value)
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
     * Created once when the class loads and returned by getBuiltinTypeInfo for every instance.
     */
    private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[] {28}),
        new QName("com.obvivia.asn1", "UniversalString"), new QName("builtin", "UniversalString"), 798739,
        null, null, null);
}
