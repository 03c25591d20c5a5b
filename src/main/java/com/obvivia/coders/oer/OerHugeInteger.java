/*
 * Encodes and decodes an INTEGER held as a BigInteger. Both encode and decode first work out the
 * same two facts from the type's bounds: whether the value is unsigned (a lower bound of zero or
 * more) and which fixed width, if any, applies. They then pick the matching coder call, so a value
 * always decodes with the layout it was written in. Types that are not HugeIntegerInfo, or are
 * extensible, have no bounds and take the length-prefixed signed form.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.HugeBounds;
import com.obvivia.metadata.HugeIntegerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * INTEGER held as a BigInteger: encoded as OerINTEGER encodes a long (X.696 10).
 */
class OerHugeInteger extends OerPrimitive
{
    static final OerHugeInteger c_primitive = new OerHugeInteger();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncodeFailedException, IOException
    {
        BigInteger v = ((HugeInteger)value).bigIntegerValue();
        HugeBounds bounds = bounds(typeInfo);
        // A lower bound of zero or more makes the value unsigned even without an upper bound; the
        // flag then still reaches the length-prefixed form.
        boolean unsigned = bounds != null && bounds.hasLowerBound() && bounds.getLowerBound().signum() >= 0;
        int width = fixedWidth(bounds);
        // Values are checked only where the bounds forbid them: a negative value under an unsigned
        // bound, or a value the bounds do not contain when a fixed width applies.
        if ((unsigned && v.signum() < 0) || (width > 0 && !bounds.contains(v, true)))
            throw new EncoderException(ExceptionDescriptor._valueRange, (String)null, v.toString());
        int bits;
        // A width of 0 means no fixed size fits, so the coder writes a length determinant before
        // the value.
        if (width == 0)
            bits = coder.encodeUnconstrainedHugeWholeNumber(v, unsigned, stream);
        else if (unsigned)
            bits = coder.encodeNonNegativeBinaryInteger(v, width, stream);
        else
            bits = coder.encode2sComplementBinaryInteger(v, width, stream);
        if (coder.tracingEnabled())
            trace(coder, width, v);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        HugeBounds bounds = bounds(typeInfo);
        boolean unsigned = bounds != null && bounds.hasLowerBound() && bounds.getLowerBound().signum() >= 0;
        int width = fixedWidth(bounds);
        BigInteger v;
        if (width == 0)
            v = coder.decodeUnconstrainedHugeWholeNumber(stream, unsigned);
        else if (unsigned)
            v = coder.decodeNonNegativeHugeBinaryInteger(stream, width);
        else
            v = coder.decode2sComplementHugeBinaryInteger(stream, width);
        ((HugeInteger)value).setValue(v);
        if (coder.tracingEnabled())
            trace(coder, width, v);
        return value;
    }

    private static void trace(OerCoder coder, int width, BigInteger v)
    {
        // The last argument marks the entry as variable length, which holds only when no fixed
        // width applies.
        coder.trace(new OerTracePrimitive(width > 0 ? width : coder.numberWidth(), 0, false, false, width == 0));
        coder.trace(new OerTraceContents(v.toString()));
    }

    private static HugeBounds bounds(TypeInfo typeInfo)
    {
        // An extensible constraint is not OER-visible, so it gives no bounds at all.
        if (!(typeInfo instanceof HugeIntegerInfo) || typeInfo.isExtensible())
            return null;
        return ((HugeIntegerInfo)typeInfo).getHugeBounds();
    }

    /**
     * Octets of the fixed-size encoding the bounds allow, or 0 when the length is encoded.
     */
    private static int fixedWidth(HugeBounds bounds)
    {
        if (bounds == null || !bounds.hasLowerBound() || !bounds.hasUpperBound())
            return 0;
        BigInteger lb = bounds.getLowerBound();
        BigInteger ub = bounds.getUpperBound();
        // an unsigned width holds bitLength bits, a signed one also needs the sign bit
        int bits = (lb.signum() >= 0) ? ub.bitLength() : Math.max(lb.bitLength(), ub.bitLength()) + 1;
        // For 0..255, ub.bitLength() is 8, giving 1 octet. For -128..127 both bit lengths are 7,
        // and the sign bit makes 8, again 1 octet. For 0..256 it is 9 bits, so 2 octets. Beyond 64
        // bits the result is 0, and the value is length-prefixed.
        return (bits <= 8) ? 1 : (bits <= 16) ? 2 : (bits <= 32) ? 4 : (bits <= 64) ? 8 : 0;
    }
}
