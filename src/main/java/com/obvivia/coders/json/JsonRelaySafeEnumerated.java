package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.asn1.XRelaySafeEnumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * A relay-safe ENUMERATED that can hold an identifier it does not know: an unknown identifier
 * of an extensible type is kept on decoding and written back unchanged.
 */
public class JsonRelaySafeEnumerated extends JsonEnumerated {

    static JsonRelaySafeEnumerated c_primitive = new JsonRelaySafeEnumerated();

    protected JsonRelaySafeEnumerated() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        String xvalue = ((XRelaySafeEnumerated) data).getXValue();
        if (xvalue != null) {
            writer.writeString(xvalue);
        } else {
            super.encode(coder, data, info, writer);
        }
    }

    protected Enumerated unknownEnumerator(JsonCoder coder, AbstractData data, TypeInfo info, String name)
            throws DecoderException {
        if (!info.isExtensible()) {
            return super.unknownEnumerator(coder, data, info, name);
        }
        return ((XRelaySafeEnumerated) data).getUnknownEnumerator(coder.toString(), name);
    }
}
