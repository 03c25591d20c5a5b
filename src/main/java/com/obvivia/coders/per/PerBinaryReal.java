/*
 * Encodes an ASN.1 REAL value in binary form as a length determinant followed by octet-aligned
 * content. NaN, negative zero and the two infinities each become a single content octet, and
 * positive zero becomes empty content. Any other double is split into an odd integer mantissa and
 * a base-2 exponent, which follow a leading format octet. Each step adds the bits reported by the
 * coder, or the octets written, to a running total that is returned; with tracing on, the coder
 * also gets the content size and a readable form of the value.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

final class PerBinaryReal extends PerReal
{

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData data, TypeInfo ti, OutputBitStream stream) throws EncoderException
    {
        int totalBits = 0;
        try
        {
            double value = ((AbstractReal)data).doubleValue();
            if(Double.isNaN(value))
            {
                totalBits += coder.encodeLengthDeterminant(1, stream);
                totalBits += coder.align(stream);
                stream.write(66);
                totalBits += 8;
                if(coder.tracingEnabled())
                {
                    coder.trace(new PerTracePrimitive(8L, 0, false, false, true));
                    coder.trace(new PerTraceContents("NOT-A_NUMBER"));
                }
                return totalBits;
            }
            // Zeros are compared by bit pattern because 0.0 == -0.0 holds in Java; positive zero
            // gets empty content.
            if(Double.doubleToLongBits(value) == Double.doubleToLongBits(0.0D))
            {
                totalBits += coder.encodeLengthDeterminant(0, stream);
                if(coder.tracingEnabled())
                {
                    coder.trace(new PerTracePrimitive(0L, 0, false, false, true));
                    coder.trace(new PerTraceContents("0.0"));
                }
                return totalBits;
            }
            if(Double.doubleToLongBits(value) == Double.doubleToLongBits(-0D))
            {
                totalBits += coder.encodeLengthDeterminant(1, stream);
                totalBits += coder.align(stream);
                stream.write(67);
                totalBits += 8;
                if(coder.tracingEnabled())
                {
                    coder.trace(new PerTracePrimitive(8L, 0, false, false, true));
                    coder.trace(new PerTraceContents("-0.0"));
                }
                return totalBits;
            }
            if(value == Double.POSITIVE_INFINITY)
            {
                totalBits += coder.encodeLengthDeterminant(1, stream);
                totalBits += coder.align(stream);
                stream.write(64);
                totalBits += 8;
                if(coder.tracingEnabled())
                {
                    coder.trace(new PerTracePrimitive(8L, 0, false, false, true));
                    coder.trace(new PerTraceContents("PLUS-INFINITY"));
                }
                return totalBits;
            }
            if(value == Double.NEGATIVE_INFINITY)
            {
                totalBits += coder.encodeLengthDeterminant(1, stream);
                totalBits += coder.align(stream);
                stream.write(65);
                totalBits += 8;
                if(coder.tracingEnabled())
                {
                    coder.trace(new PerTracePrimitive(8L, 0, false, false, true));
                    coder.trace(new PerTraceContents("MINUS-INFINITY"));
                }
                return totalBits;
            }
            long bits = Double.doubleToLongBits(value);
            // Splits the IEEE 754 double into its biased exponent and fraction, adding the
            // implicit leading 1 for normal numbers.
            long exp = (bits & 0x7ff0000000000000L) >> 52;
            long mantissa = (bits & 0xfffffffffffffL) | (exp != 0L ? 0x10000000000000L : 0L);
            long fixedExp;
            if(exp > 0L)
            {
                fixedExp = exp - 1023L;
                fixedExp -= 52L;
            } else
            if(mantissa == 0L)
                throw new EncoderException(ExceptionDescriptor._internal_error, null);
            else
            {
                // Subnormal values have no implicit bit and use a bias of 1022.
                fixedExp = exp - 1022L;
                fixedExp -= 52L;
            }
            // Trailing zero octets and then bits move into the exponent until the mantissa is odd;
            // e.g. 1.0 starts as 2^52 with exponent -52 and ends as 1 with exponent 0.
            for(; (mantissa & 255L) == 0L; fixedExp += 8L)
                mantissa >>= 8;

            for(; (mantissa & 1L) == 0L; fixedExp++)
                mantissa >>= 1;

            int exponentLength;
            // One octet plus whatever numOctets reports for the exponent shifted right by 7,
            // leaving room for the sign bit; negative exponents are measured on their complement.
            if(fixedExp < 0L)
                exponentLength = 1 + coder.numOctets(~fixedExp >>> 7);
            else
                exponentLength = 1 + coder.numOctets(fixedExp >>> 7);
            int mantissaLength = coder.numOctets(mantissa);
            int contentLength = 1 + exponentLength + mantissaLength;
            totalBits += coder.encodeLengthDeterminant(contentLength, stream);
            totalBits += coder.align(stream);
            // bits is positive exactly when the sign bit is clear, since zero was handled above.
            stream.write((bits > 0L ? 128 : 192) + exponentLength - 1);
            totalBits += 8;
            totalBits += coder.encodeBinaryInteger(fixedExp, exponentLength, stream);
            totalBits += coder.encodeBinaryInteger(mantissa, mantissaLength, stream);
            if(coder.tracingEnabled())
            {
                coder.trace(new PerTracePrimitive(8L * contentLength, 0, false, false, true));
                String contents = bits >= 0L ? "" : "-";
                contents += mantissa + " * 2^" + fixedExp;
                coder.trace(new PerTraceContents(contents));
            }
            return totalBits;
        }
        catch(Exception e)
        {
            // Every failure, including the internal error above, leaves through
            // EncoderException.wrapException.
            throw EncoderException.wrapException(e);
        }
    }

    static PerCoderPrimitive c_primitive = new PerBinaryReal();

}
