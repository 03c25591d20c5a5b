/*
 * Adds nothing to AbstractString but type identity: visitor dispatch picks the GraphicString
 * overload, and the built-in type information gives universal tag 25.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.VectorInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * GraphicString, held as Java characters.
 */
public class GraphicString extends AbstractString
{
    public GraphicString()
    {
    }

    public GraphicString(String value)
    {
        super(value);
    }

    public GraphicString(char[] value)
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
     * A VectorInfo rather than a plain TypeInfo, as GeneralString also uses; the two trailing
     * arguments are null.
     */
    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {25}),
        new QName("com.obvivia.asn1", "GraphicString"), new QName("builtin", "GraphicString"), 798739,
        null, null);
}
