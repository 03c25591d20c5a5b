/*
 * Maps an ASN.1 BOOLEAN to the JSON literal true or false, writing through the writer and reading
 * through the coder's boolean decoder.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * BOOLEAN: the JSON literal true or false (X.697).
 */
public class JsonBOOLEAN extends JsonPrimitive {

    /**
     * One shared instance serves every call, since the class has no state.
     */
    static JsonBOOLEAN c_primitive = new JsonBOOLEAN();

    protected JsonBOOLEAN() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        writer.writeBoolean(((BOOLEAN) data).booleanValue());
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ((BOOLEAN) data).setValue(coder.decodeBoolean(reader));
        // The passed-in value is set and returned itself.
        return data;
    }
}
