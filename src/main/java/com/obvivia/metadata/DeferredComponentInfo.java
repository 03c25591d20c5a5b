package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * Type information of a deferred component: a field held undecoded, as an open type, until its
 * value is asked for; the component type is the field's real type.
 */
public class DeferredComponentInfo extends OpenTypeInfo
{
    private final TypeInfoRef mComponentType;

    public DeferredComponentInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, TypeInfoRef componentType)
    {
        super(tags, className, asn1Name, flags, constraints);
        mComponentType = componentType;
    }

    public TypeInfo getComponentType() throws MetadataException
    {
        return mComponentType.getTypeInfo();
    }

    public TypeInfo getComponentType(ASN1Project project) throws MetadataException
    {
        return mComponentType.getTypeInfo(project);
    }

    /**
     * Whether the component type is implicitly tagged, so that its own first tag is replaced.
     */
    public boolean hasImplicitTag()
    {
        return (getFlags() & cImplicitTag) != 0;
    }
}
