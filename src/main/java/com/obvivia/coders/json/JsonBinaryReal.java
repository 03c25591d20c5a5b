/*
 * Encodes and decodes a double-valued REAL in JSON. Encoding tests the four special values first
 * and writes them as strings, and writes any other value as a number. Decoding accepts a number or
 * one of those four strings and fails on anything else. The text of finite numbers goes through
 * number and setNumber, which a subclass can override.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * REAL held as a double: a JSON number, or for the special values the JSON strings "INF",
 * "-INF", "NaN" and "-0" (X.697).
 */
public class JsonBinaryReal extends JsonPrimitive {

    static JsonBinaryReal c_primitive = new JsonBinaryReal();

    protected JsonBinaryReal() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        AbstractReal real = (AbstractReal) data;
        if (real.isNaN()) {
            writer.writeString("NaN");
        } else if (real.isPositiveInfinity()) {
            writer.writeString("INF");
        } else if (real.isNegativeInfinity()) {
            writer.writeString("-INF");
        } else if (real.isNegativeZero()) {
            writer.writeString("-0");
        } else {
            writer.writeNumber(number(real));
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        AbstractReal real = (AbstractReal) data;
        Token token = reader.nextToken(true);
        if (token == Token.NUMBER) {
            setNumber(real, reader.readJsonNumber());
        } else if (token == Token.STRING) {
            String text = reader.readJsonString();
            if (text.equals("NaN")) {
                real.setValue(Double.NaN);
            } else if (text.equals("INF")) {
                real.setValue(Double.POSITIVE_INFINITY);
            } else if (text.equals("-INF")) {
                real.setValue(Double.NEGATIVE_INFINITY);
            } else if (text.equals("-0")) {
                real.setValue(-0.0);
            } else {
                // A string that is not one of the four special names fails as an invalid number.
                throw new DecoderException(ExceptionDescriptor._xml_invalid_num, (String) null, text);
            }
        } else {
            // The message lists both accepted kinds and the token that was found.
            throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                    String.format(": expected '%1$s' or '%2$s', got '%3$s'", Token.NUMBER, Token.STRING, token));
        }
        return real;
    }

    /**
     * The JSON number of a finite value.
     */
    protected String number(AbstractReal real) {
        return Double.toString(real.doubleValue());
    }

    /**
     * Sets the value from the text of a JSON number.
     */
    protected void setNumber(AbstractReal real, String text) {
        // Double.parseDouble throws NumberFormatException on text it cannot read.
        real.setValue(Double.parseDouble(text));
    }
}
