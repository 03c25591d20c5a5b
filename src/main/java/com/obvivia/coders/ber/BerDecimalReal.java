/*
 * Encodes REAL values in decimal. A finite non-zero value is written as a form octet followed by
 * text with an integer mantissa and a power-of-ten exponent. NaN, the infinities and zero are
 * encoded by BerBinaryReal.encodeBinary instead. Only encoding is overridden in this class.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

/**
 * REAL in base 10: the ISO 6093 NR3 form, as CER and DER require (X.690 8.5.8, 11.3.2): an
 * integer mantissa without trailing zeros, ".E" and the exponent, "+0" for zero.
 */
public class BerDecimalReal extends BerReal {

    static BerDecimalReal c_primitive = new BerDecimalReal();

    private static final int cNR3 = 3;

    protected BerDecimalReal() {
    }

    protected long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        double value = ((AbstractReal) src).doubleValue();
        byte[] contents;
        // These values have no decimal mantissa, so the binary encoder's contents are used for
        // them.
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0.0) {
            contents = BerBinaryReal.encodeBinary(value);
        } else {
            // Going through Double.toString gives the shortest decimal that reads back as the same
            // double, so new BigDecimal(0.1) and its long binary expansion are avoided; 1250.0
            // becomes 1.25E+3.
            BigDecimal d = new BigDecimal(Double.toString(value)).stripTrailingZeros();
            // The exponent is the negated scale: 1250.0 has unscaled value 125 and scale -1,
            // giving "125.E1", and 0.5 has unscaled value 5 and scale 1, giving "5.E-1".
            int exponent = -d.scale();
            // A zero exponent is written with a sign: 7.0 gives "7.E+0".
            String text = d.unscaledValue().toString() + ".E" + (exponent == 0 ? "+0" : Integer.toString(exponent));
            contents = new byte[text.length() + 1];
            // The first contents octet holds the form number 3, and the ASCII text follows it.
            contents[0] = cNR3;
            for (int i = 0; i < text.length(); i++)
                contents[i + 1] = (byte) text.charAt(i);
        }
        long written = BerContents.write(coder, contents, contents.length, out);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(Double.toString(value)));
        return written;
    }
}
