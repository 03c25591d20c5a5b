package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.cer.CerCoder;
import com.obvivia.coders.cer.CerContentWriter;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BitTool;

import java.io.IOException;
import java.io.OutputStream;

/**
 * BIT STRING: an initial octet with the number of unused bits in the last octet, then the bits,
 * first bit in the most significant position (X.690 8.6). Encoded in primitive form (under CER
 * segmented beyond 1000 octets); decoded from the primitive or the segmented constructed form.
 */
public class BerBitString extends BerPrimitive {

    static BerBitString c_primitive = new BerBitString();

    protected BerBitString() {
    }

    public int getForm(BerCoder coder, AbstractData value, TypeInfo info) {
        return BerContents.form(coder);
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        BitString value = (BitString) src;
        byte[] bits = value.byteArrayValue();
        // CER drops the trailing zero bits of a bit string with named bits, as DER does (X.690 11.2.2)
        long nbits = coder instanceof CerCoder && ((BitStringInfo) info).hasNamedBits()
                ? BitTool.truncateTrailingZeroes(value) : value.getSize();
        int nbytes = (int) ((nbits + 7) >> 3);
        int unused = (int) ((8 - (nbits & 7)) & 7);
        byte[] contents = new byte[nbytes + 1];
        contents[0] = (byte) unused;
        if (nbytes > 0) {
            System.arraycopy(bits, 0, contents, 1, nbytes);
            contents[nbytes] &= (byte) (0xff << unused);
        }
        long written = BerContents.writeString(coder, info, CerContentWriter.c_CT_BITS, contents, contents.length, out);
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
