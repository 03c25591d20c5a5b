/*
 * Converts OBJECT IDENTIFIER and RELATIVE-OID values between their held octets and a JSON string
 * of dotted decimal arcs. Whether the value is a RelativeObjectIdentifier sets the relative flag.
 * The flag tells both the formatter on encoding and the coder's parser on decoding which form
 * applies.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.RelativeObjectIdentifier;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ASN1ObjidFormat;
import com.obvivia.util.BadOidFormatException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * OBJECT IDENTIFIER and RELATIVE-OID: a JSON string of the arcs in dotted decimal form,
 * e.g. "2.999.3" (X.697).
 */
public class JsonObjectIdentifier extends JsonPrimitive {

    static JsonObjectIdentifier c_primitive = new JsonObjectIdentifier();

    protected JsonObjectIdentifier() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        boolean relative = data instanceof RelativeObjectIdentifier;
        try {
            writer.writeString(ASN1ObjidFormat.toDottedString(
                    ((ObjectIdentifier) data).byteArrayValue(), relative));
        } catch (BadOidFormatException e) {
            // Held octets that cannot be turned into arcs fail with the _xml_invalid_oid
            // descriptor; the offending octets are not included.
            throw new EncoderException(ExceptionDescriptor._xml_invalid_oid, (String) null);
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ((ObjectIdentifier) data).setValue(
                coder.decodeObjectIdentifier(reader, data instanceof RelativeObjectIdentifier));
        return data;
    }
}
