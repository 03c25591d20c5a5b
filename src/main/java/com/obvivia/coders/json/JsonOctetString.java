/*
 * Writes OCTET STRING values as a JSON string of hex digit pairs and reads such a string back into
 * octets through the coder.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * OCTET STRING: a JSON string of two hexadecimal digits per octet (X.697).
 */
public class JsonOctetString extends JsonPrimitive {

    static JsonOctetString c_primitive = new JsonOctetString();

    protected JsonOctetString() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        byte[] bytes = ((OctetString) data).byteArrayValue();
        // A value with no octet array is written as an empty string "", the same as zero octets.
        writer.encodeOctetString(bytes == null ? new byte[0] : bytes);
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ((OctetString) data).setValue(coder.decodeOctetString(reader));
        return data;
    }
}
