package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * The fields of a SEQUENCE or SET, or the alternatives of a CHOICE, in definition order.
 */
public abstract class Fields
{
    public Fields()
    {
    }

    public abstract int count() throws MetadataException;

    public abstract FieldInfo getFieldInfo(int index) throws MetadataException;

    /**
     * The count, with references resolved through the project's class loader.
     */
    public int count(ASN1Project project) throws MetadataException
    {
        return count();
    }
}
