/*
 * Writes and reads the octets of an OCTET STRING. The same fixedSize result, taken from the type,
 * steers both directions. When a size is fixed, no length is written or read; otherwise the octets
 * are length-prefixed.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * OCTET STRING: the octets, preceded by a length determinant unless the effective size
 * constraint fixes the size (X.696 17).
 */
class OerOctetString extends OerPrimitive
{
    static final OerOctetString c_primitive = new OerOctetString();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        byte[] octets = ((OctetString)value).byteArrayValue();
        if (octets == null)
            octets = new byte[0];
        long fixed = fixedSize(typeInfo);
        // For SIZE(4), a 3-octet value is refused here instead of being written without a length
        // the decoder could not recover.
        if (fixed >= 0 && octets.length != fixed)
            throw new EncoderException(ExceptionDescriptor._sizeConstraint, (String)null, octets.length);
        // Passing the real length for a fixed size, and -1 otherwise, decides whether the coder
        // writes a length determinant.
        int bits = coder.encodeOctets(octets, (fixed >= 0) ? octets.length : -1, stream);
        if (coder.tracingEnabled())
            trace(coder, octets, fixed < 0);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        long fixed = fixedSize(typeInfo);
        // A variable size stays -1 after the cast, which tells the coder to read a length
        // determinant.
        byte[] octets = coder.decodeOctets(stream, (int)fixed);
        ((OctetString)value).setValue(octets);
        if (coder.tracingEnabled())
            trace(coder, octets, fixed < 0);
        return value;
    }

    /**
     * OerOpenType also calls this method, so its parameters serve both callers.
     */
    static void trace(OerCoder coder, byte[] octets, boolean variable)
    {
        coder.trace(new OerTracePrimitive(octets.length, 0, false, false, variable));
        coder.trace(new OerTraceContents(hex(coder, octets, octets.length)));
    }
}
