/*
 * Fixes the BMPString type on the char-based string value: selectPrimitive picks the visitor's
 * BMPString overload, and getBuiltinTypeInfo returns one shared type info with universal tag 30.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * BMPString: characters of the Basic Multilingual Plane.
 */
public class BMPString extends AbstractString16
{
    public BMPString()
    {
    }

    public BMPString(String value)
    {
        super(value);
    }

    public BMPString(char[] value)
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
     * Built once for the class and shared by every instance.
     */
    private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[] {30}),
        new QName("com.obvivia.asn1", "BMPString"), new QName("builtin", "BMPString"), 798739,
        null, null, null);
}
