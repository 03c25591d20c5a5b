/*
 * Adds contained-value handling on top of the octet string encoder and decoder. To encode a value
 * that has no octets but has a decoded child, with option 0x0020 set, the child is first encoded
 * into a buffer by the coder for the ENCODED BY rules. Those octets are stored on the value for
 * the inherited encoder to write, and the finally block removes them again. Decoding reads the
 * octets and then, under the same option, turns all of their bits into the contained value.
 * Tracing puts the child's trace between begin and end calls.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

/**
 * OCTET STRING (CONTAINING T): with contained values enabled, a value given only as its decoded T
 * is encoded with the type's ENCODED BY rules (these rules when none are named) and the octets are
 * written as the string; decoding turns the octets back into a T.
 */
public class BerContainingOctetString extends BerOctetString {

    /**
     * Shared instance; the class has no instance fields.
     */
    static BerContainingOctetString c_primitive = new BerContainingOctetString();

    protected BerContainingOctetString() {
    }

    public long encode(BerCoder coder, AbstractData data, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        ContainingOctetString value = (ContainingOctetString) data;
        boolean filled = false;
        StringWriter childTrace = null;
        GenericCoder altCoder = null;
        try {
            AbstractData child = value.getDecodedValue();
            // A value that already holds octets is written as it stands.
            if (value.byteArrayValue() == null && child != null && coder.getOption(0x0020)) {
                ContainingOctetStringInfo osInfo = (ContainingOctetStringInfo) info;
                TypeInfo type = osInfo.getContainedType();
                // On encode, metadata without a contained type falls back to the child's type;
                // decode returns early in that case instead.
                if (type == null)
                    type = child.getTypeInfo();
                EncodedBy encodedBy = osInfo.getEncodedBy();
                // Without ENCODED BY, the contained value uses the outer coder's own rules.
                if (encodedBy == null)
                    encodedBy = (EncodedBy) coder.getEncodingRules();
                altCoder = coder.getCoder(encodedBy);
                // If no coder exists for the rules, the value goes to the octet string encoder
                // unchanged.
                if (altCoder != null) {
                    if (coder.tracingEnabled())
                        childTrace = coder.configureChildTracer(altCoder, true);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    BitOutput bits = new BitOutput(bytes);
                    altCoder.encode(child, bits, type);
                    bits.close();
                    // Unlike the bit string case, only the octets are kept and no bit count is
                    // stored; filled makes finally clear them whether the encoding succeeds or
                    // fails.
                    filled = true;
                    value.setValue(bytes.toByteArray());
                }
            }
            // The inherited encoder writes the octets just stored, or the value's own octets if
            // the child was not encoded.
            long written = super.encode(coder, value, info, out);
            if (coder.tracingEnabled() && filled)
                coder.traceEndContaining(altCoder, true);
            return written;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        } finally {
            // As in the bit string handler, the buffered begin of the child trace is written last,
            // after the string itself.
            if (childTrace != null)
                coder.traceBeginContaining(childTrace);
            if (filled)
                value.setValue(null);
        }
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        ContainingOctetString value = (ContainingOctetString) dst;
        try {
            // The octets are read first; each early return below leaves the value as plain octets.
            super.decode(coder, value, info, src);
            if (!coder.getOption(0x0020))
                return value;
            ContainingOctetStringInfo osInfo = (ContainingOctetStringInfo) info;
            TypeInfo type = osInfo.getContainedType();
            if (type == null)
                return value;
            EncodedBy encodedBy = osInfo.getEncodedBy();
            if (encodedBy == null)
                encodedBy = (EncodedBy) coder.getEncodingRules();
            GenericCoder altCoder = coder.getCoder(encodedBy);
            if (altCoder == null)
                return value;
            // When tracing, the child tracer is set up and the begin entry is written before
            // decoding, with no buffered trace to pass.
            if (coder.tracingEnabled()) {
                coder.configureChildTracer(altCoder, false);
                coder.traceBeginContaining(null);
            }
            byte[] bytes = value.byteArrayValue();
            // Every bit of the octets is input to the child: 3 octets give 24 bits.
            AbstractData contained = altCoder.decode(new BitInput(bytes, bytes.length * 8L), type);
            if (coder.tracingEnabled())
                coder.traceEndContaining(altCoder, false);
            // Option 0x1000 chooses which setter attaches the decoded value.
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
