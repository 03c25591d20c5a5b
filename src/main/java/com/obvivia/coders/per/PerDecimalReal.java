/*
 * Encodes a decimal REAL for PER in one of three layouts: a one-octet special value, empty
 * contents for zero, or a marker octet 3 followed by the ASCII NR3 text built from a BigDecimal.
 * Each layout writes its length determinant before aligning, so the returned width includes both.
 * Decoding is inherited.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * REAL held in decimal: a length determinant in octets, then the CER/DER contents of the value
 * in the ISO 6093 NR3 form (X.691 15, X.690 11.3.2), for example "314.E-2" for 3.14. Zero has no
 * contents and the special values take their one-octet codes. Decoding is shared with PerReal.
 */
final class PerDecimalReal extends PerReal
{
    static PerCoderPrimitive c_primitive = new PerDecimalReal();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData data, TypeInfo ti, OutputBitStream stream)
        throws EncoderException
    {
        try {
            AbstractReal real = (AbstractReal)data;
            // special stays -1 unless the value is NaN, an infinity or negative zero, checked in
            // that order.
            int special = -1;
            if (real.isNaN())
                special = cREAL_NOT_A_NUMBER;
            else if (real.isPositiveInfinity())
                special = cREAL_PLUS_INFINITY;
            else if (real.isNegativeInfinity())
                special = cREAL_MINUS_INFINITY;
            else if (real.isNegativeZero())
                special = cREAL_MINUS_ZERO;
            int bits;
            String text;
            if (special >= 0) {
                bits = coder.encodeLengthDeterminant(1, stream);
                bits += coder.align(stream);
                stream.write(special);
                bits += 8;
                // Only the trace uses text on this path.
                text = real.decimalValue();
            } else {
                // The decimal text is trimmed and a comma is accepted as the decimal mark before
                // parsing. Text that BigDecimal rejects ends in an EncoderException.
                BigDecimal d = new BigDecimal(real.decimalValue().trim().replace(',', '.'));
                if (d.signum() == 0) {
                    // A zero gets a zero length, with no alignment and no contents octets.
                    bits = coder.encodeLengthDeterminant(0, stream);
                    text = "0.0";
                } else {
                    // With trailing zeros stripped, 3.14 gives 314 with scale 2, so the text is
                    // 314.E-2. 100 gives 1 with scale -2, so 1.E2, and 7 gives 7.E+0.
                    d = d.stripTrailingZeros();
                    int exponent = -d.scale();
                    text = d.unscaledValue().toString() + ".E" + (exponent == 0 ? "+0" : Integer.toString(exponent));
                    byte[] chars = text.getBytes(StandardCharsets.US_ASCII);
                    // The length counts the marker octet plus the characters, for example 8 for
                    // 314.E-2.
                    bits = coder.encodeLengthDeterminant(chars.length + 1, stream);
                    bits += coder.align(stream);
                    stream.write(3);
                    stream.write(chars, 0, chars.length);
                    bits += 8 * (chars.length + 1);
                }
            }
            if (coder.tracingEnabled()) {
                coder.trace(new PerTracePrimitive(bits, 0, false, false, true));
                coder.trace(new PerTraceContents(text));
            }
            return bits;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }
}
