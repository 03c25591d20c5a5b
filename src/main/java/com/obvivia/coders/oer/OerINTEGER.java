package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * INTEGER (X.696 10): when the effective value constraint has both bounds that fit, the value
 * takes 1, 2, 4 or 8 octets, unsigned when the lower bound is not negative and in two's
 * complement otherwise; else a length determinant precedes the fewest octets, unsigned when the
 * lower bound is not negative. An extensible constraint is not OER-visible.
 */
class OerINTEGER extends OerPrimitive
{
    static final OerINTEGER c_primitive = new OerINTEGER();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        long v = ((INTEGER)value).longValue();
        Bounds bounds = bounds(typeInfo);
        boolean unsigned = isUnsigned(bounds);
        int width = fixedWidth(bounds);
        if ((unsigned && v < 0) || (width > 0 && (v < bounds.getLowerBound() || v > bounds.getUpperBound())))
            throw new EncoderException(ExceptionDescriptor._valueRange, (String)null, v);
        int bits;
        if (width > 0)
            bits = coder.writeInt(stream, width, v);
        else if (unsigned)
            bits = coder.encodeUnrestrictedUnsignedInteger(v, stream);
        else
            bits = coder.encodeUnrestrictedSignedInteger(v, stream);
        if (coder.tracingEnabled())
            trace(coder, width, v);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        Bounds bounds = bounds(typeInfo);
        boolean unsigned = isUnsigned(bounds);
        int width = fixedWidth(bounds);
        long v;
        if (width > 0)
            v = unsigned ? coder.decodeNonNegativeBinaryInteger(stream, width, false)
                : coder.decode2sComplementBinaryInteger(stream, width, false);
        else if (unsigned)
            v = coder.decodeUnrestrictedUnsignedInteger(stream);
        else
            v = coder.decodeUnrestrictedSignedInteger(stream);
        // an unsigned value of 2^63 or more does not fit in a long
        if (unsigned && v < 0)
            throw new DecoderException(ExceptionDescriptor._int_too_long, (String)null, "numeric overflow");
        ((INTEGER)value).setValue(v);
        if (coder.tracingEnabled())
            trace(coder, width, v);
        return value;
    }

    private static void trace(OerCoder coder, int width, long v)
    {
        coder.trace(new OerTracePrimitive(width > 0 ? width : coder.numberWidth(), 0, false, false, width == 0));
        coder.trace(new OerTraceContents(Long.toString(v)));
    }

    /**
     * The OER-visible value bounds of the type, or null.
     */
    static Bounds bounds(TypeInfo typeInfo)
    {
        if (!(typeInfo instanceof IntegerInfo) || typeInfo.isExtensible())
            return null;
        return ((IntegerInfo)typeInfo).getBounds();
    }

    static boolean isUnsigned(Bounds bounds)
    {
        return bounds != null && bounds.hasLowerBound() && bounds.getLowerBound() >= 0;
    }

    /**
     * Octets of the fixed-size encoding the bounds allow, or 0 when the length is encoded.
     */
    static int fixedWidth(Bounds bounds)
    {
        if (bounds == null || !bounds.hasLowerBound() || !bounds.hasUpperBound())
            return 0;
        long lb = bounds.getLowerBound();
        long ub = bounds.getUpperBound();
        if (lb >= 0)
            return (ub <= 0xFFL) ? 1 : (ub <= 0xFFFFL) ? 2 : (ub <= 0xFFFFFFFFL) ? 4 : 8;
        if (lb >= Byte.MIN_VALUE && ub <= Byte.MAX_VALUE)
            return 1;
        if (lb >= Short.MIN_VALUE && ub <= Short.MAX_VALUE)
            return 2;
        if (lb >= Integer.MIN_VALUE && ub <= Integer.MAX_VALUE)
            return 4;
        return 8;
    }
}
