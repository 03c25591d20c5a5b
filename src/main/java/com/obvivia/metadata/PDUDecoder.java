package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.AbstractData;

/**
 * Finds the PDU type of a BER encoding by its first tag, for decoding without a given type.
 */
public abstract class PDUDecoder
{
    protected PDUDecoder()
    {
    }

    /**
     * A new, empty value of the PDU type with this tag (coded as in Tags), or null when no PDU
     * type has it.
     */
    public abstract AbstractData createInstance(short tag, ASN1Project project)
        throws MetadataException;
}
