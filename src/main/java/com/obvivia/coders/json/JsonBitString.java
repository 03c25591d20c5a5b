/*
 * Encodes a BIT STRING in JSON, either as a bare hex string when the type fixes its size or as an
 * object with value and length otherwise. Encoding pads or cuts the stored octets to the bit count
 * and clears the unused trailing bits. Decoding reads the same two forms and checks that the
 * number of octets fits the bit count.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * BIT STRING (X.697): of a fixed size, a JSON string of two hexadecimal digits per octet of the
 * bits, the first bit in the most significant position and the unused bits of the last octet
 * zero; otherwise a JSON object {"value": that string, "length": the number of bits}.
 */
public class JsonBitString extends JsonPrimitive {

    static JsonBitString c_primitive = new JsonBitString();

    protected JsonBitString() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        BitString value = (BitString) data;
        byte[] bits = value.byteArrayValue();
        int nbits = value.getSize();
        // Rounds up to whole octets: 10 bits need 2.
        int nbytes = (nbits + 7) >> 3;
        byte[] bytes = new byte[nbytes];
        if (bits != null) {
            // A null or short stored array leaves the remaining octets zero; a longer one is cut.
            System.arraycopy(bits, 0, bytes, 0, Math.min(bits.length, nbytes));
        }
        if ((nbits & 7) != 0) {
            // Keeps only the used high bits of the last octet: for 10 bits the mask is 0xFF << 6,
            // that is 0xC0.
            bytes[nbytes - 1] &= (byte) (0xff << (8 - (nbits & 7)));
        }
        if (fixedSize(info) >= 0) {
            writer.encodeOctetString(bytes);
        } else {
            writer.beginObject();
            writer.encodeKey("value");
            writer.encodeOctetString(bytes);
            writer.writeSeparator();
            writer.encodeKey("length");
            writer.writeNumber(nbits);
            writer.endObject();
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        BitString value = (BitString) data;
        long size = fixedSize(info);
        byte[] bytes = null;
        if (size >= 0) {
            bytes = coder.decodeOctetString(reader);
        } else {
            coder.decodeObject(reader);
            for (boolean more = coder.hasMoreProperties(reader, true); more;
                 more = coder.hasMoreProperties(reader, false)) {
                String key = coder.nextProperty(reader);
                // A repeated value key fails as an unknown field, and so does a repeated length
                // once a non-negative length has been read.
                if (key.equals("value") && bytes == null) {
                    bytes = coder.decodeOctetString(reader);
                } else if (key.equals("length") && size < 0) {
                    size = coder.decodeInteger(reader);
                } else {
                    throw new DecoderException(ExceptionDescriptor._xml_unknown_field, (String) null, key);
                }
            }
            if (bytes == null || size < 0) {
                throw new DecoderException(ExceptionDescriptor._mandatory_field, (String) null,
                        bytes == null ? "value" : "length");
            }
        }
        // The bit count must need exactly the octets given: 2 octets allow 9 to 16 bits, and no
        // octets allow only 0.
        if (size > (long) bytes.length * 8 || size <= (long) bytes.length * 8 - 8) {
            throw new DecoderException(ExceptionDescriptor._inconsis_len, (String) null,
                    bytes.length + " octets for " + size + " bits");
        }
        value.setValue(bytes, (int) size);
        return value;
    }

    /**
     * The size of a BIT STRING type of one size only, or -1.
     */
    static long fixedSize(TypeInfo info) {
        Bounds bounds = (info instanceof VectorInfo) ? ((VectorInfo) info).getBounds() : null;
        // For a fixed size, the lower bound equals the size; -1 covers every other case, including
        // info that is not a VectorInfo or has no bounds.
        return (bounds != null && bounds.isFixedSize()) ? bounds.getLowerBound() : -1;
    }
}
