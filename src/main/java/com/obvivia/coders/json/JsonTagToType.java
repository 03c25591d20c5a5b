package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;

/**
 * Maps the name of a PDU type, as it wraps a JSON encoding, to a new value of that type.
 */
public abstract class JsonTagToType {

    /**
     * A new, empty value of the PDU type with this name, or null when no PDU type has it.
     */
    public abstract AbstractData createJsonInstance(String name);
}
