package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

/**
 * OID-IRI: an object identifier as a sequence of Unicode labels ("/ISO/Registration_Authority").
 */
public class ObjectIdentifierIri extends AbstractString
{
    public ObjectIdentifierIri()
    {
    }

    public ObjectIdentifierIri(String value)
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

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {35}),
        new QName("com.obvivia.asn1", "ObjectIdentifierIri"), new QName("builtin", "OID-IRI"), 798739,
        null, null);
}
