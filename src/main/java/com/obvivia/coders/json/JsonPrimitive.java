package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * Base of the JSON handlers of the value types: each one writes and reads the JSON value of its
 * kind of type (X.697). The JsonCoder picks the handler by the value's class.
 */
public abstract class JsonPrimitive {

    protected JsonPrimitive() {
    }

    /**
     * Writes the JSON value of data, of type info.
     */
    public abstract void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException;

    /**
     * Reads a JSON value of type info into data and returns the value read (data, or another
     * instance for types whose values are shared).
     */
    public abstract AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException;
}
