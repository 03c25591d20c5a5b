/*
 * Encodes a double as a base-2 REAL by splitting its IEEE 754 bits into sign, exponent and
 * mantissa, then writing them as contents octets.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * REAL in base 2 (X.690 8.5.7), in the form DER requires: an odd mantissa, no scaling, the
 * exponent in the fewest octets. Zero has no contents; the special values take one octet.
 */
public class BerBinaryReal extends BerReal {

    static BerBinaryReal c_primitive = new BerBinaryReal();

    protected BerBinaryReal() {
    }

    protected long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        double value = ((AbstractReal) src).doubleValue();
        byte[] contents = encodeBinary(value);
        long written = BerContents.write(coder, contents, contents.length, out);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(Double.toString(value)));
        return written;
    }

    static byte[] encodeBinary(double value) {
        if (Double.isNaN(value))
            return new byte[] { (byte) cREAL_NOT_A_NUMBER };
        if (Double.isInfinite(value))
            return new byte[] { (byte) (value > 0 ? cREAL_PLUS_INFINITY : cREAL_MINUS_INFINITY) };
        long bits = Double.doubleToRawLongBits(value);
        // -0.0 equals 0.0, so the sign bit tells the two apart; only positive zero gets empty
        // contents.
        if (value == 0.0)
            return (bits < 0) ? new byte[] { (byte) cREAL_MINUS_ZERO } : new byte[0];
        int biased = (int) ((bits >> 52) & 0x7ff);
        long mantissa = bits & 0xfffffffffffffL;
        int exponent;
        // A subnormal has no implicit leading 1, so value = mantissa × 2^-1074; a normal value
        // adds bit 52 and uses biased - 1075 as the exponent.
        if (biased == 0) {
            exponent = -1074;
        } else {
            mantissa |= 1L << 52;
            exponent = biased - 1075;
        }
        // Trailing zero bits move into the exponent to make the mantissa odd: for 0.75 the
        // mantissa 3·2^51 with exponent -53 becomes 3 with exponent -2. The value is nonzero here,
        // so the loop ends.
        while ((mantissa & 1) == 0) {
            mantissa >>= 1;
            exponent++;
        }
        byte[] exp = BerContents.intBytes(exponent);
        int mlen = 0;
        for (long m = mantissa; m != 0; m >>>= 8)
            mlen++;
        byte[] contents = new byte[1 + exp.length + mlen];
        // The low bits of the first octet hold the exponent's octet count minus one.
        contents[0] = (byte) ((bits < 0 ? cREAL_NEG : cREAL_POS) | (exp.length - 1));
        System.arraycopy(exp, 0, contents, 1, exp.length);
        // Fills the mantissa from the last octet backwards, so its least significant octet comes
        // last.
        for (int i = contents.length - 1; i > exp.length; i--) {
            contents[i] = (byte) mantissa;
            mantissa >>>= 8;
        }
        return contents;
    }
}
