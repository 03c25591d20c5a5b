package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;

/**
 * Chooses the PDU type from the first tag of an encoding, for decoding without a given type.
 */
public interface BerTagToType {

    /**
     * An empty value of the type whose encoding starts with the tag, or null for none.
     */
    AbstractData createBerInstance(short tag);
}
