/*
 * A JSON handler whose encode and decode never touch the writer or reader: each throws at once,
 * appending the type's ASN.1 name to "JSON: " so the message names the type that was refused.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * Types the JSON coder does not handle (the huge and deferred forms): encoding and
 * decoding fail with _rules_not_supp_err.
 */
public class JsonUnimplemented extends JsonPrimitive {

    /**
     * Shared instance; the handler keeps no state, so one object can serve every type routed to
     * it.
     */
    static JsonUnimplemented c_primitive = new JsonUnimplemented();

    protected JsonUnimplemented() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, (String) null,
                "JSON: " + info.getASN1TypeName());
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, (String) null,
                "JSON: " + info.getASN1TypeName());
    }
}
