/*
 * Maps ENUMERATED values to and from the JSON string of their identifier, using the member list
 * taken from the type information. Encoding looks up the name for the held number. Decoding looks
 * up the number for the name and lets the value's lookupValue supply the instance returned. It
 * falls back to unknownEnumerator when either lookup fails.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.EnumeratedInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * ENUMERATED: a JSON string of the enumeration identifier (X.697).
 */
public class JsonEnumerated extends JsonPrimitive {

    static JsonEnumerated c_primitive = new JsonEnumerated();

    protected JsonEnumerated() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        long value = ((Enumerated) data).longValue();
        String name = enumerators(data, info).getMemberName(value);
        // A number the type does not list fails with _not_enumerated, which carries the number.
        if (name == null) {
            throw new EncoderException(ExceptionDescriptor._not_enumerated, (String) null, value);
        }
        writer.writeString(name);
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        String name = coder.decodeString(reader);
        Long value = enumerators(data, info).getMemberValue(name);
        // lookupValue decides which instance is returned, so the result may be another object than
        // data.
        Enumerated result = (value == null) ? null : ((Enumerated) data).lookupValue(value.longValue());
        if (result == null) {
            // Reached for an unlisted name, or a listed number that lookupValue gives no instance
            // for. A subclass can override unknownEnumerator to return a value instead of failing.
            result = unknownEnumerator(coder, data, info, name);
        }
        return result;
    }

    /**
     * The value for an identifier the type does not list; fails with _not_enumerated.
     */
    protected Enumerated unknownEnumerator(JsonCoder coder, AbstractData data, TypeInfo info, String name)
            throws DecoderException {
        // Base rule: every unknown identifier fails, and the error carries the name.
        throw new DecoderException(ExceptionDescriptor._not_enumerated, (String) null, name);
    }

    /**
     * The enumerators of the type, from the value's own type information when info has none.
     */
    static MemberList enumerators(AbstractData data, TypeInfo info) {
        // When info is not an EnumeratedInfo, the value's own type info must be one, or the cast
        // fails.
        TypeInfo ti = (info instanceof EnumeratedInfo) ? info : data.getTypeInfo();
        return ((EnumeratedInfo) ti).getEnumerationList();
    }
}
