package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A relay-safe SEQUENCE or SET: the members a decoded value has that the type does not know are
 * kept, key and value, as JSON text, and written back after the known members when the value is
 * encoded by this kind of coder again.
 */
public class JsonRelaySafeSequence extends JsonSequence {

    static JsonRelaySafeSequence c_primitive = new JsonRelaySafeSequence();

    protected JsonRelaySafeSequence() {
    }

    protected boolean encodeUnknownExtensions(JsonCoder coder, AbstractCollection coll, JsonWriter writer,
                                              boolean first) throws EncoderException, IOException {
        RelaySafe rs = (RelaySafe) coll;
        int n = rs.numberOfUnknownExtensions();
        if (n == 0) {
            return first;
        }
        String relayID = rs.getRelayID();
        if (!coder.toString().equals(relayID)) {
            throw new EncoderException(ExceptionDescriptor._relay_error, (String) null,
                    "the extension was decoded by the " + relayID + " but is relayed by the " + coder);
        }
        for (int i = 0; i < n; i++) {
            if (!first) {
                writer.writeSeparator();
            }
            first = false;
            writer.writeRaw(rs.getUnknownExtension(i));
        }
        return first;
    }

    protected void decodeUnknownMember(JsonCoder coder, AbstractCollection coll, String key, JsonReader reader)
            throws DecoderException, IOException {
        byte[] value = coder.captureRawValue(reader);
        ByteArrayOutputStream member = new ByteArrayOutputStream();
        JsonWriter writer = new JsonWriter(coder, member);
        writer.encodeKey(key);
        writer.writeRaw(value);
        writer.flush();
        RelaySafe rs = (RelaySafe) coll;
        rs.addUnknownExtension(member.toByteArray());
        rs.setRelayID(coder.toString());
    }
}
