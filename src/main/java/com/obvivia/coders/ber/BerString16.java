/*
 * Converts a BMPString between a Java String and big-endian pairs of octets. Encoding builds the
 * pairs itself and passes them with the two-octet code to the shared string writer; decoding
 * leaves the rebuilding of the pairs to the coder. Each Java char, including each half of a
 * surrogate pair, takes exactly two octets.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString16;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.cer.CerContentWriter;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * BMPString: two contents octets per character, most significant first (X.690 8.23.8).
 */
public class BerString16 extends BerPrimitive {

    static BerString16 c_primitive = new BerString16();

    protected BerString16() {
    }

    public int getForm(BerCoder coder, AbstractData value, TypeInfo info) {
        return BerContents.form(coder);
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        String s = ((AbstractString16) src).stringValue();
        // A null string is encoded as empty contents.
        if (s == null)
            s = "";
        // The buffer holds two octets per char, so "AB" needs 4.
        byte[] b = new byte[s.length() * 2];
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The shift keeps the high byte and the cast keeps the low one. For example, 'A'
            // (0x0041) becomes the octets 0x00 and 0x41.
            b[2 * i] = (byte) (c >> 8);
            b[2 * i + 1] = (byte) c;
        }
        long written = BerContents.writeString(coder, info, CerContentWriter.c_CT_2BYTE_CHARS, b, b.length, out);
        if (coder.tracingEnabled())
            coder.debugString(s);
        return written;
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        String s = coder.decode2ByteChars(src);
        ((AbstractString16) dst).setValue(s);
        return dst;
    }
}
