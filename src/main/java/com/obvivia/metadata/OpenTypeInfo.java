package com.obvivia.metadata;

/**
 * Type information of an open type.
 */
public class OpenTypeInfo extends TypeInfo
{
    public OpenTypeInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints)
    {
        super(tags, className, asn1Name, flags, constraints);
    }
}
