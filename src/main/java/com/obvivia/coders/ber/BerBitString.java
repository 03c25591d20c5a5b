package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * BIT STRING: an initial octet with the number of unused bits in the last octet, then the bits,
 * first bit in the most significant position (X.690 8.6). Encoded in primitive form; decoded from
 * the primitive or the segmented constructed form.
 */
public class BerBitString extends BerPrimitive {

    static BerBitString c_primitive = new BerBitString();

    protected BerBitString() {
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        BitString value = (BitString) src;
        byte[] bits = value.byteArrayValue();
        long nbits = value.getSize();
        int nbytes = (int) ((nbits + 7) >> 3);
        int unused = (int) ((8 - (nbits & 7)) & 7);
        byte[] contents = new byte[nbytes + 1];
        contents[0] = (byte) unused;
        if (nbytes > 0) {
            System.arraycopy(bits, 0, contents, 1, nbytes);
            contents[nbytes] &= (byte) (0xff << unused);
        }
        long written = BerContents.write(coder, contents, contents.length, out);
        if (coder.tracingEnabled())
            debugBits(bits, (int) nbits, nbytes, coder);
        return written;
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        byte[] bits = coder.decodeBytes(src, true, true);
        ((BitString) dst).setValue(bits, bits.length * 8 - coder.getUnused());
        return dst;
    }

    /**
     * Traces nbits bits held in the first nbytes octets.
     */
    public void debugBits(byte[] bits, int nbits, int nbytes, BerCoder coder) {
        BerDebug.debugBits(bits == null ? new byte[0] : bits, 0, nbits, nbytes, coder);
    }
}
