/*
 * Converts a UniversalString between an int array of character codes and groups of four big-endian
 * octets. Encoding splits each int into four bytes and hands them, with the four-octet code, to
 * the shared string writer. Decoding reads the raw octets, checks that the count is divisible by
 * four and joins each group of four back into one int. A null array encodes as empty contents.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.cer.CerContentWriter;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * UniversalString: four contents octets per character, most significant first (X.690 8.23.7).
 */
public class BerString32 extends BerPrimitive {

    static BerString32 c_primitive = new BerString32();

    protected BerString32() {
    }

    public int getForm(BerCoder coder, AbstractData value, TypeInfo info) {
        return BerContents.form(coder);
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        int[] chars = ((AbstractString32) src).intArrayValue();
        if (chars == null)
            chars = new int[0];
        byte[] b = new byte[chars.length * 4];
        for (int i = 0; i < chars.length; i++) {
            int c = chars[i];
            // The bytes go most significant first: 0x0001F600 becomes 00 01 F6 00.
            b[4 * i] = (byte) (c >> 24);
            b[4 * i + 1] = (byte) (c >> 16);
            b[4 * i + 2] = (byte) (c >> 8);
            b[4 * i + 3] = (byte) c;
        }
        long written = BerContents.writeString(coder, info, CerContentWriter.c_CT_4BYTE_CHARS, b, b.length, out);
        if (coder.tracingEnabled())
            BerDebug.debug4ByteChars(b, 0, b.length, coder);
        return written;
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        byte[] b = coder.decodeBytes(src, false, true);
        // The contents must be a multiple of four octets. Six octets fail, since 6 & 3 is 2.
        if ((b.length & 3) != 0)
            throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null, "UniversalString length " + b.length);
        int[] chars = new int[b.length / 4];
        // The & 0xff masks undo Java's sign extension of bytes. Without them, an octet such as
        // 0xF6 would set every higher bit of the rebuilt int.
        for (int i = 0; i < chars.length; i++)
            chars[i] = ((b[4 * i] & 0xff) << 24) | ((b[4 * i + 1] & 0xff) << 16)
                    | ((b[4 * i + 2] & 0xff) << 8) | (b[4 * i + 3] & 0xff);
        ((AbstractString32) dst).setValue(chars);
        return dst;
    }
}
