package com.obvivia.asn1;

import com.obvivia.metadata.TypeInfo;

/**
 * A type whose type information is found in a project, for decoding values of it.
 */
public interface ASN1Type
{
    TypeInfo getTypeInfo(ASN1Project project);
}
