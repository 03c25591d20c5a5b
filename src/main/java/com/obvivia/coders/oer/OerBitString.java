package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BIT STRING (X.696 16): when the effective size constraint fixes the size, the bits alone,
 * padded with 0 bits to an octet boundary; otherwise a length determinant, an octet with the
 * number of unused bits in the last octet, and the bits. A type with named bits may carry fewer
 * bits than its fixed size (the rest are 0), and canonical OER drops its trailing 0 bits.
 */
class OerBitString extends OerPrimitive
{
    static final OerBitString c_primitive = new OerBitString();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        BitString bs = (BitString)value;
        byte[] bits = bs.byteArrayValue();
        if (bits == null)
            bits = new byte[0];
        int size = bs.getSize();
        boolean named = (typeInfo instanceof BitStringInfo) && ((BitStringInfo)typeInfo).hasNamedBits();
        long fixed = fixedSize(typeInfo);
        if (named && (fixed >= 0 || coder.isCanonical()))
        {
            while (size > 0 && !bs.getBit(size - 1))
                size--;
        }
        if (fixed >= 0 && (size > fixed || (size < fixed && !named)))
            throw new EncoderException(ExceptionDescriptor._sizeConstraint, (String)null, bs.getSize());
        int written = coder.encodeBits(bits, size, (int)fixed, stream);
        if (coder.tracingEnabled())
            trace(coder, bits, (fixed >= 0) ? (int)fixed : size, fixed < 0);
        return written;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        BitString bs = (BitString)value;
        coder.decodeBits(stream, (int)fixedSize(typeInfo), bs);
        if (coder.tracingEnabled())
        {
            byte[] bits = bs.byteArrayValue();
            trace(coder, (bits == null) ? new byte[0] : bits, bs.getSize(), fixedSize(typeInfo) < 0);
        }
        return value;
    }

    static void trace(OerCoder coder, byte[] bits, int size, boolean variable)
    {
        int octets = (size + 7) >> 3;
        coder.trace(new OerTracePrimitive(octets, (8 - (size & 7)) & 7, false, false, variable));
        coder.trace(new OerTraceContents(hex(coder, bits, Math.min(octets, bits.length)) + " (" + size + " bits)"));
    }
}
