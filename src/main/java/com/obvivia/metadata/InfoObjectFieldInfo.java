package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;

/**
 * A field of an information object class (X.681), seen as a field of the SEQUENCE that holds the
 * objects; flag 0x200 marks a UNIQUE field.
 */
public class InfoObjectFieldInfo extends SequenceFieldInfo
{
    static final int cUnique = 0x200;

    public InfoObjectFieldInfo(TypeInfoRef type, String name, int fieldId, int flags,
        AbstractData defaultValue)
    {
        super(type, name, fieldId, flags, defaultValue);
    }

    public boolean isUnique()
    {
        return (getFlags() & cUnique) != 0;
    }
}
