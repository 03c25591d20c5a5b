package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.AbstractData;

/**
 * Finds the PDU type of an XML encoding by the name of its first element, for decoding without a
 * given type.
 */
public abstract class XPDUDecoder
{
    protected XPDUDecoder()
    {
    }

    /**
     * A new, empty value of the PDU type whose element has this name, or null when no PDU type
     * has it.
     */
    public abstract AbstractData createInstance(String name, ASN1Project project)
        throws MetadataException;
}
