package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.NRxReal;

import java.io.IOException;

/**
 * Shared decoding of REAL contents: a length, then a first octet that selects binary, decimal or
 * special form.
 */
abstract class PerReal extends PerCoderPrimitive
{
    protected final static int cREAL_POS = 0x80;
    protected final static int cREAL_NEG = 0xC0;
    protected final static int cREAL_PLUS_INFINITY = 0x40;
    protected final static int cREAL_MINUS_INFINITY = 0x41;
    protected final static int cREAL_NOT_A_NUMBER = 0x42;
    protected static final int cREAL_MINUS_ZERO = 0x43;
	/**
	 * 2^54 and 2^-54. ldexp uses them to scale subnormal values into and out of the normal range.
	 */
	protected static final double cTWO54 = 0x40000000000000L;
	protected static final double cTWOM54 = 5.551115123125783e-17;

  /*****************************************************************************
   *
   * Decodes a Real value.
   *
   * @param p_coder a reference to the coder that decoded the (eventual) value
   * @param p_bis an InputBitStream from which data will be decoded
   * @param p_data a reference to the Real object
   * @param p_type The type of the Real value.
   * @return a reference to the Real object
   * @exception DecoderException The data is invalid or cannot be decoded.
   *
   ****************************************************************************/
	AbstractData decode(PerCoder p_coder, InputBitStream p_bis, AbstractData p_data, TypeInfo p_type) throws DecoderException
	{
		try
		{
			AbstractReal preal = (AbstractReal) p_data;

			int len = p_coder.decodeLengthDeterminant (p_bis, -1);

			// A REAL is never fragmented.
			if (p_coder.moreFragments())
                throw new DecoderException (ExceptionDescriptor._inval_enc, null, "unexpected fragmentation");

			if (p_coder.tracingEnabled())
				p_coder.trace(new PerTracePrimitive(len * 8, 0, false, false, true));

	    	// A zero-length value means 0.0.
	    	if (len > 0)
			{
				p_coder.align (p_bis);

				int code = p_bis.read();

				// len now counts the octets after the first one.
				len -= 1;

				if (len > 0)
				{
					if ((code & 0x80) != 0)
					{
						preal.setValue (decodeBinaryReal (p_coder, p_bis, len, code));
					}
					else if (0 < code && code <= 3)
					{
						String decimalValue = decodeDecimalReal (p_coder, p_bis,
																 len, code);

						preal.setValue (decimalValue);

						if (p_coder.tracingEnabled())
							p_coder.trace (new PerTraceContents (decimalValue));
					}
					else if (code == cREAL_PLUS_INFINITY ||
							 code == cREAL_MINUS_INFINITY ||
							 code == cREAL_NOT_A_NUMBER ||
							 code == cREAL_MINUS_ZERO)
					{
						throw new DecoderException (ExceptionDescriptor._inval_enc, null);
					}
					else
					{
						throw new DecoderException (ExceptionDescriptor._undef_enc, null);
					}
				}
				else
				{
					if (code == cREAL_PLUS_INFINITY)
					{
						preal.setValue (Double.POSITIVE_INFINITY);

						if (p_coder.tracingEnabled())
							 p_coder.trace (new PerTraceContents ("PLUS-INFINITY"));
					}
					else if (code == cREAL_MINUS_INFINITY)
					{
						preal.setValue (Double.NEGATIVE_INFINITY);

						if (p_coder.tracingEnabled())
							 p_coder.trace (new PerTraceContents ("MINUS-INFINITY"));
					}
					else if (code == cREAL_NOT_A_NUMBER)
					{
						preal.setValue (Double.NaN);

						if (p_coder.tracingEnabled())
							 p_coder.trace (new PerTraceContents ("NOT-A_NUMBER"));
					}
					else if (code == cREAL_MINUS_ZERO)
					{
						preal.setValue (-0.0d);

						if (p_coder.tracingEnabled())
							 p_coder.trace (new PerTraceContents ("-0.0"));
                    }
					else if ((code & 0x80) != 0)
					{
						throw new DecoderException (ExceptionDescriptor._inval_enc, null);
					}
					else if (0 < code && code <= 3)
					{
						throw new DecoderException (ExceptionDescriptor._no_dec_dig, null);
					}
					else
					{
						throw new DecoderException (ExceptionDescriptor._undef_enc, null);
					}
				}
			}
			else
			{
	    		preal.setValue (0.0d);

				if (p_coder.tracingEnabled())
	    			 p_coder.trace (new PerTraceContents ("0.0"));
			}

			return p_data;
		}
		catch (Exception ex)
		{
            throw DecoderException.wrapException (ex);
		}
	}


  /*****************************************************************************
   *
   * Decodes a binary format Real.
   *
   * @param p_coder a reference to the coder that decoded the (eventual) value
   * @param p_bis an InputBitStream from which data will be decoded
   * @param len the number of contents octets following the first one
   * @param code the first contents octet
   * @return the decoded value
   * @exception DecoderException The data is invalid or cannot be decoded.
   *
   ****************************************************************************/
	protected double decodeBinaryReal (PerCoder p_coder, InputBitStream p_bis,
									   int len, int code) throws DecoderException, IOException
	{
		int exponent;

		// First-octet layout: 0x40 sign, 0x30 base, 0x0C scaling factor, 0x03 exponent format.
		// Formats 0..2 mean 1..3 exponent octets; 3 means the next octet gives the count.
		int fcode = code & 0x03;
		int base = (code & 0x30) >> 4;

		int elen;

		if (fcode < 0x03)
			elen = fcode + 1;
		else
		{
			elen = p_bis.read();
			len--;
		}

		if (elen > len)
			throw new DecoderException (ExceptionDescriptor._inval_enc, null);

		len -= elen;

		if (elen == 0)
			throw new DecoderException (ExceptionDescriptor._inval_enc, null);

		exponent = p_bis.read();

		// Sign-extends the first exponent octet.
		if ((exponent & 0x80) != 0)
			exponent -= 0x100;

		if (elen > 1)
		{
			exponent = (exponent << 8) + p_bis.read();

			boolean more_octets = false;;

			// If two octets already give a value in -128..127, the leading octet was redundant.
			// For example, 0x00 0x05 is 5. That is rejected unless relaxed decoding is on.
			while ((elen - 1) > 0 && -0x80 <= exponent && exponent < 0x80)
			{
				elen--;

				if (elen == 1)
				{
					more_octets = true;
					break;
				}

				exponent = (exponent << 8) + p_bis.read();
				more_octets = true;
			}

			if (more_octets && !p_coder.relaxedDecodingEnabled())
				throw new DecoderException (ExceptionDescriptor._exp_long_nec, null);

			for (int i = 2; i < elen; i++)
				exponent = (exponent << 8) + p_bis.read();
		}

		// A base value of 3 is reserved. Exponents longer than 4 octets, or products that overflow
		// an int, are rejected.
		switch (base)
		{
			case 1:
			case 2:
				base += 2;
				// fall through
			case 0:
				if (elen > 4)
					throw new DecoderException (ExceptionDescriptor._exp_too_long, null);

				if (base != 0)
				{
					int tmp = exponent * base;

					if ((tmp / base) != exponent)
						throw new DecoderException (ExceptionDescriptor._exp_too_long, null);

					exponent = tmp;
				}
				break;
			case 3:
				throw new DecoderException (ExceptionDescriptor._undef_enc, null);
			default:
				break;
		}

		int scalingFactor = (code & 0x0c) >> 2;
		// With base value 0, mantissa 3, factor 1 and exponent 2, the result is 3 * 2^3 = 24.
		int power2 = exponent + scalingFactor;
		double mantissa = 0;

		while (len > 0)
		{
			// Accumulated in a double, so mantissas wider than 53 bits are rounded.
			mantissa = (mantissa * 256) + p_bis.read();
			len--;
		}

		if (p_coder.tracingEnabled())
			p_coder.trace(new PerTraceContents(((code & 0x40) != 0 ? "-" : "")
							+ ((long)mantissa) + " * 2^" + power2));

		mantissa = ldexp (mantissa, power2);

		return ((code & 0x40) != 0) ? -mantissa : mantissa;
	}


  /*****************************************************************************
   *
   * Decodes a decimal format Real.
   *
   * @param p_coder a reference to the coder that decoded the (eventual) value
   * @param p_bis an InputBitStream from which data will be decoded
   * @param len the number of characters to read
   * @param code the NR form given by the first contents octet
   * @return the decoded value as a string
   * @exception DecoderException The data is invalid or cannot be decoded.
   *
   ****************************************************************************/
	protected String decodeDecimalReal (PerCoder p_coder, InputBitStream p_bis, int len, int code) throws DecoderException, IOException
	{
		// Each octet becomes one character.
		StringBuffer sb = new StringBuffer (len);

		for (int i = 0; i < len; i++)
		    sb.append ((char)p_bis.read());

		String numStr = sb.toString();
		NRxReal nrxReal = new NRxReal (numStr);

		if ( !nrxReal.hasDigits() )
			throw new DecoderException (ExceptionDescriptor._no_dec_dig, null);
		else if ( nrxReal.isZero() )
			throw new DecoderException (ExceptionDescriptor._real_long_zero, null);

        int fmt = nrxReal.getFormat();

        if ( fmt == 3 && !nrxReal.hasExpDigits() )
            throw new DecoderException (ExceptionDescriptor._no_exp_dig, null);

		// The declared NR form must match the form the string actually has.
		if (code != fmt)
		{
			switch (code)
			{
				case 1:
					throw new DecoderException (
                        ExceptionDescriptor._inval_nr1, null, "\"" + numStr + "\"");
				case 2:
					throw new DecoderException (
                        ExceptionDescriptor._inval_nr2, null, "\"" + numStr + "\"");
				case 3:
					throw new DecoderException (
                        ExceptionDescriptor._inval_nr3, null, "\"" + numStr + "\"");
                default:
                    break;
			}
		}

        // Convert ',' decimal indicators to '.'

        if ( nrxReal.hasDecimalMark() ) {     
            int signOffset = nrxReal.getDecimalMarkPosition();

            if( sb.charAt(signOffset) == ',' ) 
                 sb.setCharAt(signOffset, '.');
        } 

        return sb.toString();
	}

    /**
     * Multiplies x by 2^exp by rewriting the exponent field. For example, 3.0 with exp 3 gives
     * 24.0.
     */
    protected double ldexp(double x, int exp) throws DecoderException
	{
		// NaN is not returned here. It has an all-ones exponent and is rejected below.
		if (Double.isInfinite(x) || x == 0)
			return x;

		double d;
		long bits;
		long expbits;
		long mantbits;

		bits = Double.doubleToLongBits(x);
		expbits = (bits & 0x7FF0000000000000L) >> 52;
		mantbits = (bits & 0xFFFFFFFFFFFFFL);

		// A subnormal input is first scaled by 2^54 into the normal range, and 54 is taken back
		// off its exponent.
		if (expbits == 0)
		{
			if (mantbits == 0)
				return x;

			d = x * cTWO54;
			bits = Double.doubleToLongBits(d);
			expbits = ((bits & 0x7FF0000000000000L) >> 52) - 54;
		}


		if (expbits == 0x7FFL)
			throw new DecoderException (ExceptionDescriptor._real_too_large, null);

		expbits += exp;

		if (expbits > 0x7FEL)
			throw new DecoderException (ExceptionDescriptor._real_too_large, null);

		if (expbits > 0)
		{
			bits = bits & 0x800fffffffffffffL;
			bits = bits | (expbits << 52);
			d = Double.longBitsToDouble(bits);
		}
		else
		{
			// A result below the normal range is built with 54 added to the exponent, then scaled
			// back by 2^-54. Exponents of -54 or lower are rejected.
			if (expbits <= -54)
				throw new DecoderException (ExceptionDescriptor._real_too_large, null);

			bits = bits & 0x800fffffffffffffL;
			bits = bits | ((expbits + 54) << 52);
			d = Double.longBitsToDouble(bits);
			d *= cTWOM54;
		}

		return d;
	}

} // End class PerReal
