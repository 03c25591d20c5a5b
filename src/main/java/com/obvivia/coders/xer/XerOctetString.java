/*
 * Writes an OCTET STRING as two upper-case hexadecimal digits per octet and reads hexadecimal text
 * back. writeHex is also called by XerContainingOctetString to write octets produced by other
 * encoding rules.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * OCTET STRING: two upper-case hexadecimal digits per octet.
 */
class XerOctetString extends XerPrimitive {
    static final XerOctetString c_primitive = new XerOctetString();

    private static final char[] cHEX = "0123456789ABCDEF".toCharArray();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        byte[] b = ((OctetString) data).byteArrayValue();
        // A value holding no octets is written as empty contents.
        if (b == null)
            b = new byte[0];
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(Debug.debugOctets(b, 0, b.length, coder.getTraceLimit())));
        writeHex(b, writer);
    }

    static void writeHex(byte[] b, XerWriter writer) throws IOException {
        char[] c = new char[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            // The mask after the shift drops the sign bits. For example, byte 0xAF (-81) gives a
            // high nibble of 10, which is 'A', and a low nibble of 15, which is 'F'.
            c[2 * i] = cHEX[(b[i] >> 4) & 0xF];
            c[2 * i + 1] = cHEX[b[i] & 0xF];
        }
        writer.write(new String(c));
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        byte[] b = readHex(coder, reader);
        ((OctetString) data).setValue(b);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(Debug.debugOctets(b, 0, b.length, coder.getTraceLimit())));
        return data;
    }

    static byte[] readHex(XerCoder coder, XerReader reader) throws DecoderException, IOException {
        String s = readText(coder, reader);
        // Each octet needs two digits, so an odd count is an error. Empty text gives zero octets.
        if ((s.length() & 1) != 0)
            throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "odd number of hexadecimal digits");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            // Character.digit accepts either letter case, so lower-case digits decode too. It
            // returns -1 for a character that is not a hexadecimal digit, which the next check
            // rejects.
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
                throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "not a hexadecimal digit in " + s);
            // For example, "4f" gives 4 << 4 | 15, which is 0x4F.
            b[i] = (byte) ((hi << 4) | lo);
        }
        return b;
    }
}
