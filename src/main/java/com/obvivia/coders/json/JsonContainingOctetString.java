/*
 * Writes and reads an OCTET STRING that contains a value of another type. Without ENCODED BY, the
 * JSON form is the contained value's own JSON, or the held octets written out as JSON text. With
 * ENCODED BY, the contained value is encoded by the named rules and the octets are written as hex
 * digits. Decoding either keeps the octets or, when coder option 0x0020 is set, also turns them
 * into the contained value.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * OCTET STRING (CONTAINING T) (X.697): with no ENCODED BY, the JSON value of the contained T
 * itself (octets held instead are taken to be that JSON text); with ENCODED BY, the octets of
 * T's encoding by those rules, as for an OCTET STRING.
 */
public class JsonContainingOctetString extends JsonOctetString {

    static JsonContainingOctetString c_primitive = new JsonContainingOctetString();

    protected JsonContainingOctetString() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        ContainingOctetString value = (ContainingOctetString) data;
        try {
            ContainingOctetStringInfo osInfo = (ContainingOctetStringInfo) info;
            AbstractData child = value.getDecodedValue();
            TypeInfo type = osInfo.getContainedType();
            // The metadata's contained type comes first; the decoded value's type info is the
            // fallback.
            if (type == null && child != null) {
                type = child.getTypeInfo();
            }
            EncodedBy encodedBy = osInfo.getEncodedBy();
            byte[] bytes = value.byteArrayValue();
            if (encodedBy == null) {
                if (child != null) {
                    coder.encodeValue(child, writer, type, null, -1);
                } else if (bytes != null && bytes.length > 0) {
                    writer.writeRaw(bytes);
                } else {
                    throw new EncoderException(ExceptionDescriptor._zero_length_ContentsConst, (String) null);
                }
            } else if (bytes == null && child != null) {
                GenericCoder altCoder = coder.getCoder(encodedBy);
                // An encoding rule with no available coder fails, naming the rule.
                if (altCoder == null) {
                    throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, (String) null,
                            String.valueOf(encodedBy));
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                altCoder.encode(child, out, type);
                // The other rules' encoding is written as the hex digits of an ordinary OCTET
                // STRING.
                writer.encodeOctetString(out.toByteArray());
            } else {
                super.encode(coder, value, info, writer);
            }
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ContainingOctetString value = (ContainingOctetString) data;
        try {
            ContainingOctetStringInfo osInfo = (ContainingOctetStringInfo) info;
            TypeInfo type = osInfo.getContainedType();
            EncodedBy encodedBy = osInfo.getEncodedBy();
            if (encodedBy == null) {
                if (coder.getOption(0x0020)) {
                    value.setDecodedValue(coder.decodeValue(reader, null, type, null, -1));
                } else {
                    // Without option 0x0020, the JSON text of the value itself becomes the octets,
                    // for example {"a":1} gives 7 octets.
                    value.setValue(coder.captureRawValue(reader));
                }
                return value;
            }
            // With ENCODED BY, the JSON is plain hex, so the parent fills the octets first.
            super.decode(coder, value, info, reader);
            // Without a known type, the option, or a coder for the rules, only the octets are
            // kept, and no error is raised.
            GenericCoder altCoder = (type != null && coder.getOption(0x0020)) ? coder.getCoder(encodedBy) : null;
            if (altCoder != null) {
                AbstractData contained = altCoder.decode(new ByteArrayInputStream(value.byteArrayValue()), type);
                // Option 0x1000 selects pokeDecodedValue instead of setDecodedValue for storing
                // the decoded result.
                if (coder.getOption(0x1000)) {
                    value.pokeDecodedValue(contained);
                } else {
                    value.setDecodedValue(contained);
                }
            }
            return value;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }
}
