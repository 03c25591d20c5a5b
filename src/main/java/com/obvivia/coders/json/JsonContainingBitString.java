/*
 * Writes and reads a BIT STRING that contains a value of another type. Without ENCODED BY, the
 * JSON form is the contained value's own JSON, or, when no decoded value is held, the held bits
 * written out as JSON text. With ENCODED BY, the contained value is encoded by the named rules and
 * the resulting octets are written by the parent BIT STRING handler. Decoding mirrors this. It
 * turns the content into a contained value only when coder option 0x0020 is set, and, with ENCODED
 * BY, also the contained type is known and a coder exists for the rules.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * BIT STRING (CONTAINING T) (X.697): with no ENCODED BY, the JSON value of the contained T
 * itself (bits held instead are taken to be that JSON text); with ENCODED BY, the bits of T's
 * encoding by those rules, as for a BIT STRING.
 */
public class JsonContainingBitString extends JsonBitString {

    static JsonContainingBitString c_primitive = new JsonContainingBitString();

    protected JsonContainingBitString() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        ContainingBitString value = (ContainingBitString) data;
        try {
            ContainingBitStringInfo bsInfo = (ContainingBitStringInfo) info;
            AbstractData child = value.getDecodedValue();
            TypeInfo type = bsInfo.getContainedType();
            // The contained type from the metadata wins; the decoded value's own type info is used
            // only when the metadata gives none.
            if (type == null && child != null) {
                type = child.getTypeInfo();
            }
            EncodedBy encodedBy = bsInfo.getEncodedBy();
            byte[] bits = value.byteArrayValue();
            if (encodedBy == null) {
                if (child != null) {
                    coder.encodeValue(child, writer, type, null, -1);
                } else if (bits != null && value.getSize() > 0) {
                    writer.writeRaw(bits);
                } else {
                    throw new EncoderException(ExceptionDescriptor._zero_length_ContentsConst, (String) null);
                }
            } else if (bits == null && child != null) {
                GenericCoder altCoder = coder.getCoder(encodedBy);
                if (altCoder == null) {
                    throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, (String) null,
                            String.valueOf(encodedBy));
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                altCoder.encode(child, out, type);
                byte[] bytes = out.toByteArray();
                // The encoding becomes a BIT STRING of whole octets, for example 3 octets give a
                // 24-bit string, which the parent writes as BIT STRING JSON.
                super.encode(coder, new BitString(bytes, bytes.length * 8), info, writer);
            } else {
                super.encode(coder, value, info, writer);
            }
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        ContainingBitString value = (ContainingBitString) data;
        try {
            ContainingBitStringInfo bsInfo = (ContainingBitStringInfo) info;
            TypeInfo type = bsInfo.getContainedType();
            EncodedBy encodedBy = bsInfo.getEncodedBy();
            if (encodedBy == null) {
                if (coder.getOption(0x0020)) {
                    value.setDecodedValue(coder.decodeValue(reader, null, type, null, -1));
                } else {
                    // Without option 0x0020, the value's JSON text is kept as the bits, for
                    // example {"a":1} (7 octets) becomes a 56-bit string.
                    byte[] bytes = coder.captureRawValue(reader);
                    value.setValue(bytes, bytes.length * 8);
                }
                return value;
            }
            // With ENCODED BY, the JSON is a plain BIT STRING, so the parent fills value's bits
            // before any contained value is decoded from them.
            super.decode(coder, value, info, reader);
            // When the type is unknown, the option is off, or no coder exists for the rules, only
            // the bits are kept. Unlike encoding, a missing coder is not an error here.
            GenericCoder altCoder = (type != null && coder.getOption(0x0020)) ? coder.getCoder(encodedBy) : null;
            if (altCoder != null) {
                byte[] bytes = value.byteArrayValue();
                AbstractData contained = altCoder.decode(
                        new ByteArrayInputStream(bytes, 0, (value.getSize() + 7) >> 3), type);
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
