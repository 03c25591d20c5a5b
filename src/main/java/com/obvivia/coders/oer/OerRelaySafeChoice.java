/*
 * Handles the case a plain CHOICE cannot: an alternative this type does not know. On decode, the
 * unknown tag and its open type octets are rebuilt into one byte array and stored on the value
 * together with coder.toString(). On encode, the stored bytes are written back as they are, after
 * a relay check.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.RelaySafeChoice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Relay-safe CHOICE: an alternative that the type does not know is kept as its tag and open type
 * octets, and is written back unchanged by an OER coder.
 */
class OerRelaySafeChoice extends OerChoice
{
    static final OerRelaySafeChoice c_primitive = new OerRelaySafeChoice();

    int encodeUnknownExtension(OerCoder coder, Choice choice, OutputStream stream) throws Exception
    {
        RelaySafeChoice rs = (RelaySafeChoice)choice;
        // The relay check runs before any octet is written, so a refused value leaves the stream
        // untouched.
        OerRelaySafeSequence.checkRelayID(coder, rs.getRelayID());
        byte[] encoding = rs.getUnknownExtension();
        if (coder.tracingEnabled())
        {
            coder.trace(new OerTraceField("unknown-extension", null, "UNKNOWN EXTENSION"));
            coder.trace(new OerTraceContents(hex(coder, encoding, encoding.length)));
            coder.trace(new OerTraceEndItem());
        }
        // The stored bytes already hold the tag, the length and the contents, so nothing else is
        // written. The bit count is the octet count times 8.
        stream.write(encoding);
        return encoding.length << 3;
    }

    AbstractData decodeUnknownExtension(OerCoder coder, InputStream stream, Choice choice, short tag,
        int count) throws Exception
    {
        ByteArrayOutputStream encoding = new ByteArrayOutputStream();
        // The caller has already read the tag, so it is written again here to give a complete
        // encoding that can be replayed.
        coder.encodeTag(tag, encoding);
        byte[] contents = coder.decodeOctets(stream, -1);
        // The contents are length-prefixed again, exactly as they were read, so the stored bytes
        // match the original encoding.
        coder.encodeOctets(contents, -1, encoding);
        byte[] bytes = encoding.toByteArray();
        if (coder.tracingEnabled())
        {
            coder.trace(new OerTraceField("unknown-extension " + OerCoder.formatTag(tag), null, "UNKNOWN EXTENSION"));
            coder.trace(new OerTraceContents(hex(coder, bytes, bytes.length)));
            coder.trace(new OerTraceEndItem());
        }
        ((RelaySafeChoice)choice).addUnknownExtension(bytes, coder.toString());
        return choice;
    }
}
