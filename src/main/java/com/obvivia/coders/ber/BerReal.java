package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.NRxReal;

import java.io.IOException;

/**
 *
 * This class is the REAL data type class. This class defines
 * methods to encode and decode REAL data using the Basic Encoding
 * Rules (BER) of ASN.1.
 *
 * @see DecoderInputStream
 * @see AbstractData
 * @see BerCoder
 * @see java.io.OutputStream
 * @see TypeInfo
 *
 */
public abstract class BerReal extends BerPrimitive {

    // protected data members
    protected final static int cREAL_PLUS_INFINITY = 0x40;
    /**
     * These are the single-octet contents for the special values. They are accepted only when the
     * contents are exactly one octet long.
     */
    protected final static int cREAL_MINUS_INFINITY = 0x41;
    protected final static int cREAL_NOT_A_NUMBER = 0x42;
    protected final static int cREAL_MINUS_ZERO = 0x43;

    // protected constants
    protected final static int cREAL_POS = 0x80;
    /**
     * cREAL_POS (bit 8) marks a binary encoding. This value also sets bit 7, the sign bit that
     * decodeBinaryReal tests with 0x40.
     */
    protected final static int cREAL_NEG = 0xC0;


    // more protected constants
    protected final static double cTWOM54 = 1.0/18014398509481984.0;
    /**
     * cTWO54 is 2^54 and cTWOM54 is 2^-54. ldexp uses them to lift subnormal doubles into the
     * normal range and to scale them back down.
     */
    protected final static double cTWO54 = 18014398509481984.0;

    protected BerReal()
    { }

    /**
     * This method decodes a BER REAL value. If the REAL value contains
     * unsupported encoding, the method throws a {@code DecoderException}.
     *
     * @param coder Reference to the decoder coder object
     *
     * @param dst Output parameter set to a decoded AbstractData object
     * instance.
     *
     * @param info A {@code TypeInfo} object that contains the metadata
     * associated with the class.
     *
     * @param src {@code InputStream} from which the bytes are obtained.
     * The decoder's {@code decode()} method is expected to process the
     * bytes from this {@code InputStream}.
     *
     * @return An {@code AbstractData} object containing the decoded data.
     *
     * @exception DecoderException If a BER decoding error occurred.
     * @exception IOException If an I/O error occurred.
     *
     * @exception DecoderException Thrown by the {@code decode} methods
     * implemented by this class.
     * @exception IOException Thrown by the {@code decode} methods
     * implemented by this class.
     *
     * @see DecoderException
     * @see DecoderInputStream
     * @see AbstractData
     * @see BerCoder
     * @see BerPrimitive
     * @see java.io.IOException
     * @see java.io.OutputStream
     * @see TypeInfo
     *
     */
    
    public AbstractData decode(BerCoder coder, AbstractData dst,
        TypeInfo info, DecoderInputStream src) 
        throws DecoderException, IOException
    {
        AbstractReal dstval = (AbstractReal)dst;

        // A negative length means indefinite form, which a primitive value cannot use. Lengths
        // above Integer.MAX_VALUE are rejected because the remaining length is passed on as an
        // int.
        long length = coder.getLength();
        if (length < 0) {
            throw new DecoderException(ExceptionDescriptor._indef_len_prim, null);
        }
        else if (length > Integer.MAX_VALUE) {
            throw new DecoderException(ExceptionDescriptor._length_too_long, null, length);
        }

        if (coder.isConstructed()) {
            throw new DecoderException(ExceptionDescriptor._expec_prim_fnd_constr, null);
        }

        // Empty contents denote 0.0. Any other value, including the special ones, needs at least
        // one octet.
        if (length > 0) {
            // The first octet selects the encoding: bit 8 set means binary, 1 to 3 means decimal
            // NR1 to NR3, and 0x40 to 0x43 are special values. length now counts only the octets
            // after it.
            int first = src.read();
            --length;
            if (length > 0) {
                double value;
                // BINARY REAL ENCODING 
                if ((first & cREAL_POS) != 0) {
                    // first is passed on because it also carries the sign, base, scale factor and
                    // exponent-length bits.
                    value = decodeBinaryReal(coder, src, (int)length, first);
                    dstval.setValue(value);
                }
                // DECIMAL REAL ENCODING
                else if ( 3 >= first && first > 0) {
                    String stringvalue = decodeDecimalReal(coder, src, (int)length, first);
                    dstval.setValue(stringvalue);
                }
                else if ((first == cREAL_PLUS_INFINITY) ||
                         (first == cREAL_MINUS_INFINITY) ||
                         (first == cREAL_NOT_A_NUMBER) ||
                         (first == cREAL_MINUS_ZERO))
                {
                    // A special-value octet followed by further octets is rejected.
                    throw new DecoderException(ExceptionDescriptor._inval_enc, null);
                }
                else {
                    throw new DecoderException(ExceptionDescriptor._undef_enc, null);
                }
            }
            else {
                //special REAL types
                if (first == cREAL_PLUS_INFINITY) {
                    dstval.setValue(Double.POSITIVE_INFINITY);
                    if (coder.tracingEnabled()) {
                        coder.trace(new BerTraceContents("PLUS-INFINITY"));
                    }
                }
                else if (first == cREAL_MINUS_INFINITY) {
                    dstval.setValue(Double.NEGATIVE_INFINITY);
                    if (coder.tracingEnabled()) {
                        coder.trace(new BerTraceContents("MINUS-INFINITY"));
                    }
                }
                else if (first == cREAL_NOT_A_NUMBER) {
                    dstval.setValue(Double.NaN);
                    if (coder.tracingEnabled()) {
                        coder.trace(new BerTraceContents("NOT-A-NUMBER"));
                    }
                }
                else if (first == cREAL_MINUS_ZERO) {
                    //negative zero case
                    dstval.setValue(-0.0);
                    if (coder.tracingEnabled()) {
                        coder.trace(new BerTraceContents("-0.0"));
                    }
                }
                else if ((first & cREAL_POS) != 0) {
                    //BINARY REAL ENCODING doesn't have such encoding
                    throw new DecoderException(ExceptionDescriptor._inval_enc, null);
                }
                else if (3 >= first && first > 0) {
                    //DECIMAL REAL ENCODING doesn't have such encoding
                    throw new DecoderException(ExceptionDescriptor._no_dec_dig, null);
                }
                else {
                    throw new DecoderException(ExceptionDescriptor._undef_enc, null);
                }
            }
        } //length != 0
        else {
            //zero case
            dstval.setValue(0.0);
            if (coder.tracingEnabled()) {
                coder.trace(new BerTraceContents("0.0"));
            }
        }
        return dstval;
    }
    //decode method

    /**
     * This method decodes a REAL binary value. If the exponent length
     * and value contain an unsupported encoding or the exponent value
     * is invalid, the method throws a {@code DecoderException}.
     *
     * @param coder Reference to the decoder coder object
     *
     * @param src {@code InputStream} from which the digits are obtained.
     * The decoder's {@code decode()} method is expected to process the
     * digits from this {@code InputStream}.
     *
     * @param length The length in octets for the encoded REAL value.
     *
     * @param first The first octet of the binary representation.
     *
     * @return A double representing real value.
     *
     * @exception DecoderException If an error occurs while decoding the
     * REAL value.
     * @exception IOException If an I/O error occurred.
     *
     */
    protected double decodeBinaryReal(BerCoder coder, DecoderInputStream src,
        int length, int first) 
        throws DecoderException, IOException
    {
    double value = 0;

        // Bits 2-1 give the exponent length: 0, 1 and 2 mean 1, 2 and 3 octets, and 3 means the
        // next octet holds the length. For example, first = 0x81 gives a 2-octet exponent with
        // base field 0.
        int expLength = (first & 0x03);
        int base = (first & 0x30) >> 4;
        int val;

        // handle exponent length
        if (expLength < 0x03) {
            ++expLength;
        }
        else {
            // The length octet belongs to the contents, so it is taken off the remaining count.
            expLength = src.read();
            --length;
        }

        // The exponent must fit in the octets left, and an explicit exponent length of zero is
        // invalid.
        if (expLength > length) {
            throw new DecoderException(ExceptionDescriptor._inval_enc, null);
        } //invalid length
        else if (expLength == 0) {
            throw new DecoderException(ExceptionDescriptor._inval_enc, null);
        }

        // get first octet (sign of contents of exponent) 
        // sign extend initial octet if necessary
        val = src.read();
        // From here on length counts only mantissa octets.
        length -= expLength;
        // >= 0x80 set negative, < 0x80 zero
        int signExtend = ((val & 0x80) != 0) ? 1 : 0;
        // The exponent is two's complement, so 0xFF becomes -1.
        if (signExtend != 0) {
            val -= 256;
        }

        // get middle exponent octets; the first two octets must not
        // merely repeat the sign
        boolean expToLong = true;
        boolean extraOctet = false;
        // While the value read so far still fits in a signed byte, the leading octet only repeats
        // the sign. The loop then takes one more octet and decrements expLength. Under strict
        // decoding such an exponent is rejected. For example, 0x00 0x05 gives 5, so the 0x00 octet
        // was unnecessary.
        if (expLength > 1) {
            val = (val << 8) + src.read();
            while (true) {
                if (expLength - 1 <= 0 || -128 > val || val >= 128) {
                    expToLong = extraOctet;
                    break;
                }
                if (--expLength == 1) {
                    break;
                }
                val = (val << 8) + src.read();
                extraOctet = true;
            }

            if (!coder.relaxedDecodingEnabled() && expToLong) {
                throw new DecoderException(ExceptionDescriptor._exp_long_nec, null);
            }

            // get last exponent octet
            for (int i = 2; i < expLength; ++i) {
                val = (val << 8) + src.read();
            }
        }

        // Base field value 3 is reserved and rejected.
        switch (base) {
          case 0: break;
          case 1:
          case 2:  base = base + 2; break;
          case 3: throw new DecoderException(ExceptionDescriptor._undef_enc, null);
        }

        // handle oversized or undersized exponent
        if (expLength > 4) {
            throw new DecoderException(ExceptionDescriptor._exp_too_long, null);
        }

        // exponent must fit in an 'int'
        if (base != 0) { //base == 0 handled by default
            // A base 8 or 16 exponent counts 3 or 4 binary digits. The product has overflowed if
            // dividing back does not give the original exponent.
            int mult = val * base;
            int divide_result = mult / base;
            if ((divide_result) != val) {
                // overflow condition
                throw new DecoderException(ExceptionDescriptor._exp_too_long, null);
            }
            val = mult;
        }

        // add the scale factor F to the exponent
        val = val + ((first & 0xC) >> 2);


        // decode the mantissa as an integer, then the real value is 
        // computed by multiplying mantissa * (2 ^ E)
        double dMantissa = (double)0;

        // Mantissa octets are accumulated big-endian as an unsigned integer. The sign comes only
        // from bit 7 of first, applied after scaling.
        while (length > 0) {
            --length;
            // get next octet and or it in
            dMantissa = (256*dMantissa) + src.read();
        }

        if (coder.tracingEnabled())
        {
            // bit 0x40 of the first octet is the sign
            String stringValue = ((first & 0x40) != 0 ? "-" : "") + (long)dMantissa
                   + " * 2^" + val;
                                                                               
            coder.trace(new BerTraceContents(stringValue));
        }
        // scale is base 2
        // base bits 0x30: 00 base 2; 01 base 8; 10 base 16; 11 resv
        // also mantissa must always be an integer

        value = ldexp((double)dMantissa, val);
        // Adjust mantissa for potential negative value.

        return ((first & 0x40) != 0) ? (-value) : value;
    }
    //decodeBinaryReal


    /**
     * The {@code decodeDecimal} method decodes the REAL decimal value.
     * If the value contains unsupported encoding, the method throws a
     * {@code DecoderException}.
     *
     * @param coder Reference to the decoder coder object
     *
     * @param src {@code InputStream} from which the digits are obtained.
     * The decoder's {@code decode()} method is expected to process the
     * digits from this {@code InputStream}.
     *
     * @param length The length in octets for the encoded REAL value.
     *
     * @param expectedForm The NR form given by the first octet.
     *
     * @return A String representing real value.
     *
     * @exception DecoderException If an error occurs while decoding the
     * REAL value.
     * @exception IOException If an I/O error occurred.
     *
     */
    protected String decodeDecimalReal(BerCoder coder, DecoderInputStream src,
                                     int length, int expectedForm) 
        throws DecoderException, IOException
    {

        // read the string
        StringBuffer buffer = new StringBuffer(length);

        // Each octet becomes one char, so the text is read byte for byte with no charset decoding.
        for (int i=0; i<length; ++i) {
            buffer.append((char)src.read());
        }

        String value = buffer.toString();

        if (coder.tracingEnabled())
        {
            coder.trace(new BerTraceContents(value));
        }

        NRxReal RCHandler = new NRxReal(value);

        // A decimal zero is rejected because zero has its own empty-contents encoding in decode.
        if (!RCHandler.hasDigits()) {
            throw new DecoderException(ExceptionDescriptor._no_dec_dig, null);
        }
        else if (RCHandler.isZero()) {
            throw new DecoderException(ExceptionDescriptor._real_long_zero, null);
        }

        int actualFormat = RCHandler.getFormat();

        // An NR3 value must carry exponent digits.
        if ((actualFormat == 3) && !RCHandler.hasExpDigits()) {
            throw new DecoderException(ExceptionDescriptor._no_exp_dig, null);
        }

        // The NR form in the first octet must match the form the text actually has.
        if (expectedForm != actualFormat) {
            switch (expectedForm) {
              case 1: throw new DecoderException(ExceptionDescriptor._inval_nr1, null);
              case 2: throw new DecoderException(ExceptionDescriptor._inval_nr2, null);
              case 3: throw new DecoderException(ExceptionDescriptor._inval_nr3, null);

              default:
                break;
            }
        }

        // Java only understands '.' as decimal mark
        if (RCHandler.hasDecimalMark()) {
            // The mark position comes from the same unmodified text, so it indexes the buffer
            // directly. Only a comma is replaced.
            int dm = RCHandler.getDecimalMarkPosition();
            if (buffer.charAt(dm) == ',') {
                buffer.setCharAt(dm, '.');
            }
        }

        return buffer.toString();
    } //decodeDecimal method

    /**
     * The {@code ldexp} method computes the product of the mantissa
     * and power of 2 exponent.
     *
     * @param mantissa Base value of the computation.
     *
     * @param exponent The power of 2 by which to multiply the mantissa.
     *
     * @return Result of the computation.
     *
     * @exception DecoderException If an error occurs while decoding the
     * REAL value.
     *
     */
    protected double ldexp(double mantissa, int exponent) throws DecoderException
    {
        double rval = mantissa;

        long exp, newexp;

        // Handle 0.0 and infinity
        if (Double.isInfinite(rval) || rval == 0.0) {
            return rval;
        }

        // Extract the exponent
        long lbits = Double.doubleToLongBits(rval);
        // This extracts the 11-bit biased exponent (bits 62-52) and the 52-bit fraction of the
        // double.
        exp = (lbits & 0x7ff0000000000000L) >> 52;
        long fraction = lbits & 0xfffffffffffffL;

        // For a subnormal input, multiply by 2^54 to normalise it, then subtract 54 from the read
        // exponent to compensate.
        if (exp == 0) {
            if (fraction == 0) {
                // zero case, handled above
                return rval;
            }
            // subnormal, normalize mantissa
            rval *= cTWO54; //scalbn( x, 54 );
            lbits = Double.doubleToLongBits(rval);
            exp = ((lbits & 0x7ff0000000000000L) >> 52) - 54;
        }

        // Zero and infinity were excluded above, so an all-ones exponent here means NaN.
        if (exp == 0x7ff) {
            // NaN
            throw new DecoderException(ExceptionDescriptor._real_too_large, null);
        }

        newexp = exp + exponent;
        // 0x7fe is the largest biased exponent of a finite double.
        if (newexp > 0x7fe) {
            throw new DecoderException(ExceptionDescriptor._real_too_large, null);
        }
        // Only the exponent field is replaced; sign and fraction bits are kept. For example, 3.0
        // has biased exponent 1024, and scaling by 2 gives 1026, which is 12.0.
        if (newexp > 0) {
            // normal
            rval = Double.longBitsToDouble((lbits & 0x800fffffffffffffL) | (newexp << 52));
        }
        else if (newexp <= -54) {
            // underflow
            throw new DecoderException(ExceptionDescriptor._real_too_large, null);
        }
        else {
            // subnormal
            newexp += 54;
            rval = Double.longBitsToDouble((lbits & 0x800fffffffffffffL) | (newexp << 52));
            rval *= cTWOM54;
        }
        return rval;
    }
}
