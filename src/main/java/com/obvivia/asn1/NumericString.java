/*
 * A NumericString value held as 16-bit characters by AbstractString16, adding only visitor
 * dispatch and type information.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * NumericString: digits and space.
 */
public class NumericString extends AbstractString16
{
    public NumericString()
    {
    }

    public NumericString(String value)
    {
        super(value);
    }

    public NumericString(char[] value)
    {
        super(value);
    }

    /**
     * The getPrimitive overload is chosen from the static type of this, so this override routes
     * visitors to the NumericString overload.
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
     * Universal tag 18 is the ASN.1 NumericString tag.
     */
    private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[] {18}),
        new QName("com.obvivia.asn1", "NumericString"), new QName("builtin", "NumericString"), 798739,
        null, null, null);
}
