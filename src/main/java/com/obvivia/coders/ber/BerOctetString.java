/*
 * Turns an OctetString value into contents octets and back. Encoding passes the raw octets and the
 * octet content-type code to the shared string writer in BerContents, which does the framing, and
 * the form is left to BerContents.form. Decoding stores whatever octets the coder returns.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.cer.CerContentWriter;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OCTET STRING: encoded in primitive form (under CER segmented beyond 1000 octets); decoded from
 * the primitive or the segmented constructed form (X.690 8.7).
 */
public class BerOctetString extends BerPrimitive {

    /**
     * The class has no fields, so this one shared instance serves every value.
     */
    static BerOctetString c_primitive = new BerOctetString();

    protected BerOctetString() {
    }

    public int getForm(BerCoder coder, AbstractData value, TypeInfo info) {
        return BerContents.form(coder);
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        byte[] value = ((OctetString) src).byteArrayValue();
        // A value that holds no octets is encoded as empty contents rather than failing.
        if (value == null)
            value = new byte[0];
        long written = BerContents.writeString(coder, info, CerContentWriter.c_CT_OCTETS, value, value.length, out);
        // The trace shows the same array that was just written, and only after the write has
        // succeeded.
        if (coder.tracingEnabled())
            BerDebug.debugOctets(value, 0, value.length, coder);
        return written;
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        // The octets go into the value unchanged; no length or content check is made here.
        byte[] value = coder.decodeBytes(src, false, true);
        ((OctetString) dst).setValue(value);
        return dst;
    }
}
