package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * Character strings without a Unicode repertoire (TeletexString, VideotexString,
 * GraphicString, GeneralString, ObjectDescriptor): a JSON string of two hexadecimal digits per
 * octet of the string.
 */
public class JsonString8 extends JsonPrimitive {

    static JsonString8 c_primitive = new JsonString8();

    protected JsonString8() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        writer.encodeOctetString(((AbstractString) data).stringValue());
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ((AbstractString) data).setValue(coder.decodeNonUnicodeString(reader));
        return data;
    }
}
