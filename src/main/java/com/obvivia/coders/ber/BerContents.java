package com.obvivia.coders.ber;

import com.obvivia.coders.DecoderException;
import com.obvivia.coders.cer.CerCoder;
import com.obvivia.coders.cer.CerContentWriter;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Helpers shared by the primitive-form encoders and decoders.
 */
final class BerContents {

    private BerContents() {
    }

    /**
     * Writes contents octets. With indefinite lengths the length goes first, since the coder
     * writes no length for a primitive form; with definite lengths the coder adds it afterwards
     * in front of the contents.
     */
    static long write(BerCoder coder, byte[] contents, int length, OutputStream out) throws IOException {
        long n = 0;
        if (!coder.usingDefiniteLength())
            n += coder.encodeLength(length, out);
        if (length > 0)
            n += coder.writeBytes(contents, length, out);
        return n;
    }

    /**
     * Writes the contents of a string of the given CerContentWriter content type as write does;
     * under CER through a CerContentWriter, which puts on the innermost tag (left to it by the
     * form cUNKNOWN, see form): one primitive encoding up to 1000 octets, 1000-octet segments
     * beyond (X.690 9.2). The writer puts a bit string's unused-bits octet (contents[0]) itself.
     */
    static long writeString(BerCoder coder, TypeInfo info, int type, byte[] contents, int length, OutputStream out)
            throws IOException {
        if (!(coder instanceof CerCoder))
            return write(coder, contents, length, out);
        CerCoder cer = (CerCoder) coder;
        boolean bits = type == CerContentWriter.c_CT_BITS;
        CerContentWriter writer = cer.beginContent(out, cer.getInnermostTag(info),
                bits ? (length - 1) * 8L - contents[0] : length, type);
        writer.write(contents, bits ? 1 : 0, bits ? length - 1 : length);
        return cer.endContent(writer);
    }

    /**
     * The form of a string handler: cUNKNOWN under CER, where writeString puts on the tag.
     */
    static int form(BerCoder coder) {
        return coder instanceof CerCoder ? BerPrimitive.cUNKNOWN : BerPrimitive.cPRIMITIVE;
    }

    /**
     * Minimal two's complement octets of a value, most significant first.
     */
    static byte[] intBytes(long value) {
        int n = 1;
        for (long v = value >> 7; v != 0 && v != -1; v >>= 8)
            n++;
        byte[] b = new byte[n];
        for (int i = n - 1; i >= 0; i--) {
            b[i] = (byte) value;
            value >>= 8;
        }
        return b;
    }

    /**
     * Reads the contents of a value that must be in primitive form with a definite length.
     */
    static byte[] readPrimitive(BerCoder coder, DecoderInputStream src) throws DecoderException, IOException {
        if (coder.isConstructed())
            throw new DecoderException(ExceptionDescriptor._expec_prim_fnd_constr, (String) null);
        long length = coder.getLength();
        if (length > Integer.MAX_VALUE)
            throw new DecoderException(ExceptionDescriptor._length_too_long, (String) null, length);
        byte[] b = new byte[(int) length];
        src.read(b);
        return b;
    }
}
