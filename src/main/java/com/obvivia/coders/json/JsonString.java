package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * Character strings with a Unicode repertoire (IA5String, PrintableString, NumericString,
 * VisibleString, UTF8String, BMPString) and OID-IRIs: a JSON string of the characters (X.697).
 */
public class JsonString extends JsonPrimitive {

    static JsonString c_primitive = new JsonString();

    protected JsonString() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        writer.writeString(((AbstractString) data).stringValue());
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ((AbstractString) data).setValue(coder.decodeString(reader));
        return data;
    }
}
