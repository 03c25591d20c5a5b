/*
 * Encodes and decodes a relay-safe CHOICE whose chosen alternative the type does not know. On
 * decoding, the member's key and raw value are rewritten into one JSON fragment, which is stored
 * on the choice along with the decoding coder's string form as relay ID. On encoding, that
 * fragment is written back only by a coder whose string form matches. Without a kept extension,
 * the base class handles the alternative.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.Choice;
import com.obvivia.asn1.RelaySafeChoice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A relay-safe CHOICE: an alternative the type does not know is kept, key and value, as JSON
 * text, and written back when the value is encoded by this kind of coder again.
 */
public class JsonRelaySafeChoice extends JsonChoice {

    static JsonRelaySafeChoice c_primitive = new JsonRelaySafeChoice();

    protected JsonRelaySafeChoice() {
    }

    protected void encodeUnknownAlternative(JsonCoder coder, Choice choice, JsonWriter writer)
            throws EncoderException, IOException {
        RelaySafeChoice rs = (RelaySafeChoice) choice;
        if (!rs.hasUnknownExtension()) {
            super.encodeUnknownAlternative(coder, choice, writer);
            return;
        }
        String relayID = rs.getRelayID();
        // Only a coder whose toString equals the stored relay ID may write the kept text; any
        // other gets a relay error.
        if (!coder.toString().equals(relayID)) {
            throw new EncoderException(ExceptionDescriptor._relay_error, (String) null,
                    "the extension was decoded by the " + relayID + " but is relayed by the " + coder);
        }
        // The kept fragment already holds the key, so it is written as is.
        writer.writeRaw(rs.getUnknownExtension());
    }

    protected void decodeUnknownAlternative(JsonCoder coder, Choice choice, int count, String key,
                                            JsonReader reader) throws DecoderException, IOException {
        // The unknown value is taken as raw JSON bytes, not decoded into any type.
        byte[] value = coder.captureRawValue(reader);
        ByteArrayOutputStream member = new ByteArrayOutputStream();
        JsonWriter writer = new JsonWriter(coder, member);
        // The key goes first, so the stored bytes form a whole key/value member that encode can
        // write raw.
        writer.encodeKey(key);
        writer.writeRaw(value);
        // Flushed so everything the writer holds reaches member before its bytes are taken.
        writer.flush();
        ((RelaySafeChoice) choice).addUnknownExtension(member.toByteArray(), coder.toString());
    }
}
