/*
 * Adds nothing to AbstractString but type identity: visitor dispatch picks the GeneralString
 * overload, and the built-in type information gives universal tag 27.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * GeneralString, held as Java characters.
 */
public class GeneralString extends AbstractString
{
    public GeneralString()
    {
    }

    public GeneralString(String value)
    {
        super(value);
    }

    public GeneralString(char[] value)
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
     * A VectorInfo rather than a plain TypeInfo, as GraphicString also uses; the two trailing
     * arguments are null.
     */
    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {27}),
        new QName("com.obvivia.asn1", "GeneralString"), new QName("builtin", "GeneralString"), 798739,
        null, null);
}
