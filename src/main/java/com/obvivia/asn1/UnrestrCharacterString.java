/*
 * Represents an ASN.1 CHARACTER STRING through the components of a Sequence, which concrete
 * subclasses supply. This class fixes how visitors dispatch on it and which type description it
 * reports.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * CHARACTER STRING, held as the components of its associated SEQUENCE type (X.680 44.5).
 */
public abstract class UnrestrCharacterString extends Sequence
{
    protected UnrestrCharacterString()
    {
    }

    /**
     * Dispatching with this typed as UnrestrCharacterString selects the visitor's overload for
     * this class rather than one for Sequence.
     */
    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {29}),
        new QName("com.obvivia.asn1", "UnrestrCharacterString"), new QName("builtin", "CHARACTER STRING"), 798739, null);
}
