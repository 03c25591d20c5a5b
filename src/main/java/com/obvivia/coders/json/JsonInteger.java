/*
 * Writes an INTEGER as a JSON number taken from its long value, and sets the value from the
 * coder's decodeInteger on reading.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * INTEGER: a JSON number with no fraction or exponent (X.697).
 */
public class JsonInteger extends JsonPrimitive {

    static JsonInteger c_primitive = new JsonInteger();

    protected JsonInteger() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        // The value goes through longValue, so what is written is limited to the range of a Java
        // long.
        writer.writeNumber(((INTEGER) data).longValue());
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ((INTEGER) data).setValue(coder.decodeInteger(reader));
        return data;
    }
}
