/*
 * RELATIVE-OID-IRI values are held as character strings through AbstractString. The class adds
 * only the visitor hook and a built-in type description carrying universal tag 36.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

/**
 * RELATIVE-OID-IRI: a relative object identifier as a sequence of Unicode labels.
 */
public class RelativeObjectIdentifierIri extends AbstractString
{
    public RelativeObjectIdentifierIri()
    {
    }

    public RelativeObjectIdentifierIri(String value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        // Overload resolution on the static type of this sends the value to the visitor's
        // RelativeObjectIdentifierIri overload.
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {36}),
        new QName("com.obvivia.asn1", "RelativeObjectIdentifierIri"), new QName("builtin", "RELATIVE-OID-IRI"), 798739,
        null, null);
}
