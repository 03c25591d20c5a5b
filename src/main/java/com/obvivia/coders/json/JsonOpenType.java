package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OpenType;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.OpenTypeInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Open type: the JSON value of the value it holds (X.697). A value held only as an encoding is
 * written unchanged when that is one JSON value and refused otherwise; decoding keeps the JSON
 * text of the value, which the coder decodes later when automatic decoding can tell its type.
 */
public class JsonOpenType extends JsonPrimitive {

    static JsonOpenType c_primitive = new JsonOpenType();

    protected JsonOpenType() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        OpenType ot = (OpenType) data;
        AbstractData value = ot.getDecodedValue();
        // the held value first: an encoding may come from other encoding rules
        if (value != null) {
            coder.encodeValue(value, writer, value.getTypeInfo(), null, -1);
            return;
        }
        byte[] bytes = ot.getEncodedValue();
        if (bytes == null || bytes.length == 0) {
            throw new EncoderException(ExceptionDescriptor._zero_length_OpenType, (String) null);
        }
        if (!isJson(coder, bytes)) {
            throw new EncoderException(ExceptionDescriptor._other_error, (String) null,
                    "the open type holds an encoding that is not JSON");
        }
        if (coder.tracingEnabled()) {
            coder.traceJsonTokens(bytes);
        }
        writer.writeRaw(bytes);
    }

    // one JSON value and nothing after it
    private static boolean isJson(JsonCoder coder, byte[] bytes) throws IOException {
        JsonReader reader = new JsonStreamReader(new ByteArrayInputStream(bytes));
        try {
            coder.skipValue(reader);
            return reader.nextToken(false) == null;
        } catch (DecoderException e) {
            return false;
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        OpenType ot = (OpenType) data;
        byte[] bytes = coder.captureRawValue(reader);
        if (coder.tracingEnabled()) {
            coder.traceJsonTokens(bytes);
        }
        ot.setEncodedValue(bytes);
        if (coder.getOption(8) && info instanceof OpenTypeInfo) {
            coder.getResolver().registerOpenType(ot, (OpenTypeInfo) info);
        }
        return ot;
    }
}
