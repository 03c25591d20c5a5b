/*
 * An IA5String value held as 16-bit characters by AbstractString16; this class adds only its
 * visitor dispatch and type information.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * IA5String: characters of ISO 646 (ASCII).
 */
public class IA5String extends AbstractString16
{
    public IA5String()
    {
    }

    public IA5String(String value)
    {
        super(value);
    }

    public IA5String(char[] value)
    {
        super(value);
    }

    /**
     * Java picks the getPrimitive overload from the static type of this, so each subclass
     * overrides this method to reach its own overload.
     */
    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Universal tag 22 is the ASN.1 IA5String tag.
     */
    private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[] {22}),
        new QName("com.obvivia.asn1", "IA5String"), new QName("builtin", "IA5String"), 798739,
        null, null, null);
}
