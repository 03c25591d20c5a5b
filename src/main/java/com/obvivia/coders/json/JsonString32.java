/*
 * Writes the value's code points as a JSON string, and on decoding fills the value in place with
 * the code points the coder reads.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * UniversalString and UTF8String held as code points: a JSON string of the characters
 * (X.697).
 */
public class JsonString32 extends JsonPrimitive {

    static JsonString32 c_primitive = new JsonString32();

    protected JsonString32() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        // The characters are passed as an array of code points, one element per character.
        writer.writeString(((AbstractString32) data).intArrayValue());
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ((AbstractString32) data).setValue(coder.decodeUniversalString(reader));
        // The same object that was passed in is returned, now holding the decoded characters.
        return data;
    }
}
