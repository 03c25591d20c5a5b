package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;

/**
 * Chooses the PDU type from the name of the first element of an encoding, for decoding without
 * a given type.
 */
public interface XerTagToType {

    /**
     * An empty value of the type whose XER element has this name, or null for none.
     */
    AbstractData createXerInstance(String name);
}
