package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * Type information given directly or by the name of the class that holds it. A name is resolved
 * on first use to the class's static getStaticTypeInfo(), so that classes may refer to each other
 * (and to themselves) in their static type information.
 */
public final class TypeInfoRef
{
    private final QName mName;
    private TypeInfo mTypeInfo;

    public TypeInfoRef(QName name)
    {
        mName = name;
    }

    public TypeInfoRef(TypeInfo typeInfo)
    {
        mName = null;
        mTypeInfo = typeInfo;
    }

    public TypeInfo getTypeInfo() throws MetadataException
    {
        return getTypeInfo(null);
    }

    public TypeInfo getTypeInfo(ASN1Project project) throws MetadataException
    {
        TypeInfo ti = mTypeInfo;
        if (ti == null) {
            ti = TypeInfo.lookup(mName, project);
            mTypeInfo = ti;
        }
        return ti;
    }
}
