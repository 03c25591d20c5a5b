package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * Type information of a BIT STRING with a contents constraint (CONTAINING ... [ENCODED BY
 * ...]): the contained type, and the encoding rules of the contents (null: the outer coder's).
 */
public class ContainingBitStringInfo extends BitStringInfo
{
    private final TypeInfoRef mContainedType;
    private final EncodedBy mEncodedBy;

    public ContainingBitStringInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Constraints otherConstraints, MemberList namedBits,
        TypeInfoRef containedType, EncodedBy encodedBy)
    {
        super(tags, className, asn1Name, flags, constraints, otherConstraints, namedBits);
        mContainedType = containedType;
        mEncodedBy = encodedBy;
    }

    /**
     * The contained type, or null when only ENCODED BY is given.
     */
    public TypeInfo getContainedType() throws MetadataException
    {
        return (mContainedType == null) ? null : mContainedType.getTypeInfo();
    }

    public TypeInfo getContainedType(ASN1Project project) throws MetadataException
    {
        return (mContainedType == null) ? null : mContainedType.getTypeInfo(project);
    }

    public EncodedBy getEncodedBy()
    {
        return mEncodedBy;
    }
}
