/*
 * Encodes OBJECT IDENTIFIER and RELATIVE-OID values from the contents octets they already hold,
 * after checking that those octets are complete. Decoding reads the primitive contents and stores
 * them on the value. The check fails on a subidentifier with a leading 0x80 octet unless relaxed
 * decoding is on, and on a last subidentifier left open. An absolute identifier must not be empty,
 * while a relative one may be. format rebuilds the arcs only for the trace.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.RelativeObjectIdentifier;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OBJECT IDENTIFIER and RELATIVE-OID: the values hold their contents octets, the subidentifiers
 * in base 128 (X.690 8.19, 8.20). The contents must be in primitive form and each subidentifier
 * in its fewest octets.
 */
public class BerObjectIdentifier extends BerPrimitive {

    static BerObjectIdentifier c_primitive = new BerObjectIdentifier();

    protected BerObjectIdentifier() {
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        byte[] value = contents(src);
        // Rejected are missing contents, an empty absolute identifier, and a last octet with its
        // high bit set, which would leave the last subidentifier unfinished.
        if (value == null || (value.length == 0 && src instanceof ObjectIdentifier)
                || (value.length > 0 && (value[value.length - 1] & 0x80) != 0))
            throw new EncoderException(ExceptionDescriptor._inval_enc, (String) null, "bad OBJECT IDENTIFIER value");
        long written = BerContents.write(coder, value, value.length, out);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(format(value, src instanceof ObjectIdentifier)));
        return written;
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        boolean absolute = dst instanceof ObjectIdentifier;
        // readPrimitive throws for the constructed form and for lengths above Integer.MAX_VALUE.
        byte[] value = BerContents.readPrimitive(coder, src);
        if (absolute && value.length == 0)
            throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null, "empty OBJECT IDENTIFIER");
        boolean start = true;
        for (int i = 0; i < value.length; i++) {
            // An octet 0x80 at the start of a subidentifier is a leading zero group, so the
            // subidentifier is not in its fewest octets; relaxed decoding accepts it.
            if (start && value[i] == (byte) 0x80 && !coder.relaxedDecodingEnabled())
                throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null, "subidentifier not in fewest octets");
            // The next octet starts a new subidentifier only when this one has its high bit clear.
            start = (value[i] & 0x80) == 0;
        }
        // A last octet with its high bit set leaves the last subidentifier incomplete.
        if (!start)
            throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null, "incomplete subidentifier");
        if (absolute)
            ((ObjectIdentifier) dst).setValue(value);
        else
            ((RelativeObjectIdentifier) dst).setValue(value);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(format(value, absolute)));
        return dst;
    }

    private static byte[] contents(AbstractData src) {
        if (src instanceof ObjectIdentifier)
            return ((ObjectIdentifier) src).byteArrayValue();
        return ((RelativeObjectIdentifier) src).byteArrayValue();
    }

    /**
     * The value as its arcs in braces, for example { 1 2 840 113549 }; the first subidentifier of
     * an absolute identifier holds the first two arcs.
     */
    static String format(byte[] value, boolean absolute) {
        StringBuilder sb = new StringBuilder("{");
        long arc = 0;
        // Only the first subidentifier of an absolute identifier is split into two arcs.
        boolean first = absolute;
        for (int i = 0; i < value.length; i++) {
            // Each octet adds 7 bits: 86 48 gives 6 * 128 + 72 = 840.
            arc = (arc << 7) | (value[i] & 0x7f);
            if ((value[i] & 0x80) != 0)
                continue;
            if (first) {
                // 42 gives arcs 1 and 2; every value of 80 and above has top arc 2, so 85 gives 2
                // and 5.
                int top = arc < 40 ? 0 : (arc < 80 ? 1 : 2);
                sb.append(' ').append(top).append(' ').append(arc - 40L * top);
                first = false;
            } else {
                sb.append(' ').append(arc);
            }
            arc = 0;
        }
        return sb.append(" }").toString();
    }
}
