package com.obvivia.asn1;

import com.obvivia.metadata.XERInfo;

/**
 * A project with XML encoding information (namespaces and names used by XER).
 */
public abstract class XASN1Project extends ASN1Project
{
    protected XASN1Project()
    {
    }

    public abstract XERInfo getXERInfo();
}
