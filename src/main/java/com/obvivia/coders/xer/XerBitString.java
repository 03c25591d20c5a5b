/*
 * Turns a BIT STRING into one '0' or '1' character per bit, first bit first. Decoding packs the
 * characters into bytes, most significant bit first, and keeps every character read, trailing
 * zeros included, so the decoded size equals the text length.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * BIT STRING: one character '0' or '1' per bit. Canonical XER drops the trailing zero bits of a
 * type with named bits.
 */
class XerBitString extends XerPrimitive {
    static final XerBitString c_primitive = new XerBitString();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        BitString bs = (BitString) data;
        int n = bs.getSize();
        if (coder.isCanonical() && ti instanceof BitStringInfo && ((BitStringInfo) ti).hasNamedBits()) {
            // Example: bits 0100 of a type with named bits shrink to "01" in canonical mode, and
            // an all-zero value becomes empty text.
            while (n > 0 && !bs.getBit(n - 1))
                n--;
        }
        char[] c = new char[n];
        for (int i = 0; i < n; i++)
            c[i] = bs.getBit(i) ? '1' : '0';
        String s = new String(c);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents("'" + s + "'B"));
        writer.write(s);
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        String s = readText(coder, reader);
        // Rounds up to whole bytes, so 10 characters need 2 bytes.
        byte[] b = new byte[(s.length() + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Bit i goes into byte i / 8 with mask 0x80 >> (i mod 8); for example, i = 9 sets 0x40
            // in byte 1.
            if (c == '1')
                b[i >> 3] |= (byte) (0x80 >> (i & 7));
            else if (c != '0')
                throw new DecoderException(ExceptionDescriptor._xml_invalid_bin_digit, null, String.valueOf(c));
        }
        ((BitString) data).setValue(b, s.length());
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents("'" + s + "'B"));
        return data;
    }
}
