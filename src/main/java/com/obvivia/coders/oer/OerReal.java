/*
 * Converts REAL values to and from the contents octets of their BER encoding. The octets always
 * follow a length determinant. Encoding picks the decimal form only for a finite nonzero
 * DecimalReal; every other value, including the special ones, goes through the base 2 form.
 * Decoding routes on the first contents octet: binary when its top bit is set, decimal for forms 1
 * to 3, and otherwise one of the four single-octet special values.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.asn1.DecimalReal;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * REAL: a length determinant followed by the contents octets of the BER encoding (X.696 12,
 * X.690 8.5). Values are written in the form DER requires (X.690 11.3): base 2 with an odd
 * mantissa, or for a decimal REAL the NR3 form without redundant zeros. Decoding accepts bases
 * 2, 8 and 16 with a scale factor, and the NR1, NR2 and NR3 forms.
 */
class OerReal extends OerPrimitive
{
    static final OerReal c_primitive = new OerReal();

    /**
     * Each of these special values is encoded as a single contents octet holding this value.
     */
    private static final int cPLUS_INFINITY = 0x40;
    private static final int cMINUS_INFINITY = 0x41;
    private static final int cNOT_A_NUMBER = 0x42;
    private static final int cMINUS_ZERO = 0x43;

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        AbstractReal real = (AbstractReal)value;
        double d = real.doubleValue();
        byte[] contents;
        // Zero, NaN and the infinities of a DecimalReal still go through binary(), so they get
        // their special or empty forms.
        if (value instanceof DecimalReal && d != 0.0 && !Double.isNaN(d) && !Double.isInfinite(d))
            contents = decimal(real.decimalValue());
        else
            contents = binary(d);
        int bits = coder.encodeOctets(contents, -1, stream);
        if (coder.tracingEnabled())
            trace(coder, real, contents.length);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        AbstractReal real = (AbstractReal)value;
        byte[] contents = coder.decodeOctets(stream, -1);
        // Empty contents stand for plus zero, which is what binary(+0.0) writes.
        if (contents.length == 0)
        {
            real.setValue(0.0);
        }
        else
        {
            int first = contents[0] & 0xFF;
            if ((first & 0x80) != 0)
                real.setValue(parseBinary(contents, first));
            else if (first >= 1 && first <= 3)
                real.setValue(parseDecimal(contents));
            else if (contents.length != 1)
                throw new DecoderException(ExceptionDescriptor._undef_enc, (String)null);
            else if (first == cPLUS_INFINITY)
                real.setValue(Double.POSITIVE_INFINITY);
            else if (first == cMINUS_INFINITY)
                real.setValue(Double.NEGATIVE_INFINITY);
            else if (first == cNOT_A_NUMBER)
                real.setValue(Double.NaN);
            else if (first == cMINUS_ZERO)
                real.setValue(-0.0);
            else
                throw new DecoderException(ExceptionDescriptor._undef_enc, (String)null);
        }
        if (coder.tracingEnabled())
            trace(coder, real, contents.length);
        return value;
    }

    private static void trace(OerCoder coder, AbstractReal real, int length)
    {
        coder.trace(new OerTracePrimitive(length, 0, false, false, true));
        coder.trace(new OerTraceContents((real instanceof DecimalReal) ? real.decimalValue()
            : Double.toString(real.doubleValue())));
    }

    /**
     * Base 2 contents: sign, odd mantissa and the exponent in the fewest octets; none for +0.
     */
    static byte[] binary(double value)
    {
        if (Double.isNaN(value))
            return new byte[] { (byte)cNOT_A_NUMBER };
        if (Double.isInfinite(value))
            return new byte[] { (byte)(value > 0 ? cPLUS_INFINITY : cMINUS_INFINITY) };
        // The raw bits are kept because their sign tells -0.0 from +0.0, which compare equal as
        // doubles.
        long raw = Double.doubleToRawLongBits(value);
        if (value == 0.0)
            return (raw < 0) ? new byte[] { (byte)cMINUS_ZERO } : new byte[0];
        int biased = (int)((raw >> 52) & 0x7FF);
        long mantissa = raw & 0xFFFFFFFFFFFFFL;
        int exponent;
        // A subnormal has no implicit leading bit, and its exponent is fixed at the lowest value.
        if (biased == 0)
        {
            exponent = -1074;
        }
        else
        {
            mantissa |= 1L << 52;
            // Subtracting 1075, the 1023 bias plus the 52 fraction bits, makes the mantissa an
            // integer. For 1.0 the biased exponent is 1023 and the mantissa is 2^52, so the
            // exponent is -52.
            exponent = biased - 1075;
        }
        // Shifting until the mantissa is odd gives the DER form. For 1.0, 52 shifts leave mantissa
        // 1 and exponent 0, so the contents are 80 00 01. The loop ends because the mantissa is
        // nonzero here.
        while ((mantissa & 1) == 0)
        {
            mantissa >>= 1;
            exponent++;
        }
        byte[] exp = BigInteger.valueOf(exponent).toByteArray();
        byte[] man = BigInteger.valueOf(mantissa).toByteArray();
        // toByteArray can prepend a zero sign octet to a positive number, and the mantissa is
        // unsigned, so that octet is dropped.
        int skip = (man[0] == 0) ? 1 : 0;
        byte[] contents = new byte[1 + exp.length + man.length - skip];
        // 0x80 marks binary and 0xC0 adds the sign bit. The low two bits hold the exponent length
        // minus one; a double's exponent always fits in 1 or 2 octets.
        contents[0] = (byte)((raw < 0 ? 0xC0 : 0x80) | (exp.length - 1));
        System.arraycopy(exp, 0, contents, 1, exp.length);
        System.arraycopy(man, skip, contents, 1 + exp.length, man.length - skip);
        return contents;
    }

    /**
     * NR3 contents: the mantissa without trailing zeros, ".E" and the exponent ("+0" for none).
     */
    static byte[] decimal(String text)
    {
        // A comma is accepted as the decimal mark. stripTrailingZeros turns "1.50" into 15 with
        // scale 1, so the text becomes "15.E-1". "100" becomes 1 with scale -2, giving "1.E2", and
        // "7" gives "7.E+0".
        BigDecimal d = new BigDecimal(text.trim().replace(',', '.')).stripTrailingZeros();
        int exponent = -d.scale();
        String s = d.unscaledValue().toString() + ".E" + ((exponent == 0) ? "+0" : Integer.toString(exponent));
        byte[] contents = new byte[s.length() + 1];
        // The first octet 3 marks the NR3 form; the characters that follow are ASCII, one octet
        // each.
        contents[0] = 3;
        for (int i = 0; i < s.length(); i++)
            contents[i + 1] = (byte)s.charAt(i);
        return contents;
    }

    private static double parseBinary(byte[] contents, int first) throws DecoderException
    {
        // Bits 5 and 6 choose base 2, 8 or 16; the value 3 is reserved and refused.
        int base = (first >> 4) & 3;
        if (base == 3)
            throw new DecoderException(ExceptionDescriptor._undef_enc, (String)null);
        int scale = (first >> 2) & 3;
        int pos = 1;
        int expLength = (first & 3) + 1;
        // A length field of 3 means the exponent length is in the next octet instead of the first.
        if (expLength == 4)
        {
            if (contents.length < 2)
                throw new DecoderException(ExceptionDescriptor._inval_enc, (String)null);
            expLength = contents[pos++] & 0xFF;
        }
        // Exponents of more than 4 octets are refused so that the value fits in a long.
        if (expLength > 4)
            throw new DecoderException(ExceptionDescriptor._exp_too_long, (String)null);
        // There must be at least as many octets as the exponent needs; the mantissa may be empty,
        // which decodes as zero.
        if (contents.length <= pos + expLength - 1 || expLength == 0)
            throw new DecoderException(ExceptionDescriptor._inval_enc, (String)null);
        // The first exponent octet is sign-extended and the rest are added unsigned, which reads a
        // two's complement number.
        long exponent = contents[pos++];
        for (int i = 1; i < expLength; i++)
            exponent = (exponent << 8) | (contents[pos++] & 0xFF);
        byte[] man = new byte[contents.length - pos];
        System.arraycopy(contents, pos, man, 0, man.length);
        double mantissa = new BigInteger(1, man).doubleValue();
        // base 8 and 16 are powers of 2: their exponent counts 3 or 4 binary digits
        long e2 = exponent * (base == 0 ? 1 : base + 2) + scale;
        // Clamping to ±4096 leaves the result unchanged, because any nonzero mantissa has already
        // overflowed or underflowed there, and it keeps the int cast in range.
        double v = Math.scalb(mantissa, (int)Math.max(Math.min(e2, 4096), -4096));
        return ((first & 0x40) != 0) ? -v : v;
    }

    /**
     * The text is only checked as a number after the same comma handling used in encoding; the
     * original text is what the value receives.
     */
    private static String parseDecimal(byte[] contents) throws DecoderException
    {
        StringBuilder sb = new StringBuilder(contents.length);
        for (int i = 1; i < contents.length; i++)
            sb.append((char)(contents[i] & 0xFF));
        String text = sb.toString();
        try
        {
            Double.parseDouble(text.trim().replace(',', '.'));
        }
        catch (NumberFormatException e)
        {
            // The error names the NR form given by the first octet.
            throw new DecoderException((contents[0] == 1) ? ExceptionDescriptor._inval_nr1
                : (contents[0] == 2) ? ExceptionDescriptor._inval_nr2 : ExceptionDescriptor._inval_nr3,
                (String)null, text);
        }
        return text;
    }
}
