package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;

/**
 * A field of a SEQUENCE or SET, with its DEFAULT value if it has one.
 */
public class SequenceFieldInfo extends FieldInfo
{
    private final AbstractData mDefaultValue;

    public SequenceFieldInfo(TypeInfoRef type, String name, int fieldId, int flags,
        AbstractData defaultValue)
    {
        super(type, name, fieldId, flags);
        mDefaultValue = defaultValue;
    }

    public AbstractData getDefaultValue()
    {
        return mDefaultValue;
    }
}
