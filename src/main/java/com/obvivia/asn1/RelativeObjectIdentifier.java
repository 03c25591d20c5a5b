/*
 * RELATIVE-OID values reuse all of ObjectIdentifier's storage, parsing and printing. Overriding
 * isRelative switches both to relative arcs, and the type description carries universal tag 13.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

/**
 * RELATIVE-OID, held as the contents octets of its BER encoding (X.690 8.20).
 */
public class RelativeObjectIdentifier extends ObjectIdentifier
{
    public RelativeObjectIdentifier()
    {
    }

    public RelativeObjectIdentifier(byte[] encoded)
    {
        super(encoded);
    }

    public RelativeObjectIdentifier(String value) throws BadObjectIdentifierException
    {
        super(value);
    }

    boolean isRelative()
    {
        // The base constructor calls this before subclass fields are set, so it must not depend on
        // any of them.
        return true;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        // The extra type test keeps a plain ObjectIdentifier with the same octets from comparing
        // equal on this side.
        return other instanceof RelativeObjectIdentifier && super.abstractEqualTo(other);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {13}),
        new QName("com.obvivia.asn1", "RelativeObjectIdentifier"),
        new QName("builtin", "RELATIVE-OID"), 798739, null, null);
}
