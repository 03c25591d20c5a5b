/*
 * Adds contained-value handling on top of the bit string encoder and decoder. To encode a value
 * that has no bits yet but has a decoded child, with option 0x0020 set, the child is first encoded
 * into a buffer by the coder for the ENCODED BY rules. Those bits are stored on the value for the
 * inherited encoder to write, and the finally block clears them again, so the value keeps holding
 * only its child. Decoding reads the bits first and then, under the same option, turns them into
 * the contained value. Tracing puts the child's trace between begin and end calls.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

/**
 * BIT STRING (CONTAINING T): with contained values enabled, a value given only as its decoded T is
 * encoded with the type's ENCODED BY rules (these rules when none are named) and the bits are
 * written as the string; decoding turns the bits back into a T.
 */
public class BerContainingBitString extends BerBitString {

    /**
     * Shared instance; the class has no instance fields.
     */
    static BerContainingBitString c_primitive = new BerContainingBitString();

    protected BerContainingBitString() {
    }

    public long encode(BerCoder coder, AbstractData data, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        ContainingBitString value = (ContainingBitString) data;
        boolean filled = false;
        StringWriter childTrace = null;
        GenericCoder altCoder = null;
        try {
            AbstractData child = value.getDecodedValue();
            // A value that already holds bits is written as it stands; the child is encoded only
            // when the bits are missing.
            if (value.byteArrayValue() == null && child != null && coder.getOption(0x0020)) {
                ContainingBitStringInfo bsInfo = (ContainingBitStringInfo) info;
                TypeInfo type = bsInfo.getContainedType();
                // On encode, metadata without a contained type falls back to the child's own type;
                // decode returns early in that case instead.
                if (type == null)
                    type = child.getTypeInfo();
                EncodedBy encodedBy = bsInfo.getEncodedBy();
                // Without ENCODED BY, the contained value uses the same rules as the outer coder.
                if (encodedBy == null)
                    encodedBy = (EncodedBy) coder.getEncodingRules();
                altCoder = coder.getCoder(encodedBy);
                // If no coder exists for the rules, nothing is filled in and the value goes to the
                // bit string encoder unchanged.
                if (altCoder != null) {
                    if (coder.tracingEnabled())
                        childTrace = coder.configureChildTracer(altCoder, true);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    BitOutput bits = new BitOutput(bytes);
                    altCoder.encode(child, bits, type);
                    // The bit count is read before close and stored with the octets, because the
                    // octets alone cannot show it: 13 bits take 2 octets.
                    int n = bits.bitsWritten();
                    bits.close();
                    // Marks the bits as temporary so that finally removes them, both after success
                    // and after a failure.
                    filled = true;
                    value.setValue(bytes.toByteArray(), n);
                }
            }
            long written = super.encode(coder, value, info, out);
            // The end of the child trace is written only when a child was actually encoded.
            if (coder.tracingEnabled() && filled)
                coder.traceEndContaining(altCoder, true);
            return written;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        } finally {
            // with definite lengths the trace runs back to front, so the start goes last
            if (childTrace != null)
                coder.traceBeginContaining(childTrace);
            // Puts the value back into its decoded-only state, so a later encode encodes the child
            // again.
            if (filled)
                value.setValue(null, 0);
        }
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        ContainingBitString value = (ContainingBitString) dst;
        try {
            // The inherited decoder reads the bits into the value first; the steps below only add
            // the contained value.
            super.decode(coder, value, info, src);
            if (!coder.getOption(0x0020))
                return value;
            ContainingBitStringInfo bsInfo = (ContainingBitStringInfo) info;
            TypeInfo type = bsInfo.getContainedType();
            // Without a contained type, or later without a coder for the rules, the value stays as
            // plain bits.
            if (type == null)
                return value;
            EncodedBy encodedBy = bsInfo.getEncodedBy();
            if (encodedBy == null)
                encodedBy = (EncodedBy) coder.getEncodingRules();
            GenericCoder altCoder = coder.getCoder(encodedBy);
            if (altCoder == null)
                return value;
            // When tracing, the child tracer is set up and the begin entry is written before the
            // child is decoded, with no buffered child trace to pass.
            if (coder.tracingEnabled()) {
                coder.configureChildTracer(altCoder, false);
                coder.traceBeginContaining(null);
            }
            // The BitInput gets the exact bit length from getSize, so the padding bits of the last
            // octet are not read.
            AbstractData contained = altCoder.decode(new BitInput(value.byteArrayValue(), value.getSize()), type);
            if (coder.tracingEnabled())
                coder.traceEndContaining(altCoder, false);
            // Which of the two setters attaches the contained value is chosen by option 0x1000.
            if (coder.getOption(0x1000))
                value.pokeDecodedValue(contained);
            else
                value.setDecodedValue(contained);
            return value;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }
}
