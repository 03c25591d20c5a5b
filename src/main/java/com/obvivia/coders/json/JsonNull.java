/*
 * Writes the literal null for a NULL value and checks for that literal on reading. The value
 * itself carries no data.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * NULL: the JSON literal null (X.697).
 */
public class JsonNull extends JsonPrimitive {

    static JsonNull c_primitive = new JsonNull();

    protected JsonNull() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        writer.writeNull();
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        // decodeNull consumes the literal, and data is returned unchanged because NULL has nothing
        // to fill in.
        coder.decodeNull(reader);
        return data;
    }
}
