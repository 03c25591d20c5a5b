/*
 * TeletexString values are held as character strings through AbstractString. The class adds only
 * its visitor hook and a built-in type description with universal tag 20.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * TeletexString (T61String), held as Java characters.
 */
public class TeletexString extends AbstractString
{
    public TeletexString()
    {
    }

    public TeletexString(String value)
    {
        super(value);
    }

    public TeletexString(char[] value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        // Calling getPrimitive with this selects the visitor overload for TeletexString at compile
        // time.
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {20}),
        new QName("com.obvivia.asn1", "TeletexString"), new QName("builtin", "TeletexString"), 798739,
        null, null);
}
