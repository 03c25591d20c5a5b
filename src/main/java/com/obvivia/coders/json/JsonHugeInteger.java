/*
 * Writes INTEGER values of any size as the decimal text of their BigInteger and reads a JSON
 * number back into one.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.math.BigInteger;

/**
 * INTEGER held as a BigInteger: a JSON number with no fraction or exponent (X.697).
 */
public class JsonHugeInteger extends JsonPrimitive {

    static JsonHugeInteger c_primitive = new JsonHugeInteger();

    protected JsonHugeInteger() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        // BigInteger.toString gives plain decimal digits with a leading minus when negative, never
        // an exponent.
        writer.writeNumber(((HugeInteger) data).bigIntegerValue().toString());
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        String text = coder.jsonNumber(reader);
        try {
            ((HugeInteger) data).setValue(new BigInteger(text));
        } catch (NumberFormatException e) {
            // Text with a fraction or exponent, such as 1.5 or 1e3, is rejected by BigInteger and
            // reported together with the text.
            throw new DecoderException(ExceptionDescriptor._json_invalid_integer, text);
        }
        return data;
    }
}
