/*
 * Moves the octets the value already holds through the coder, always with a length determinant in
 * front. Decoding stores the read octets back into the same value.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * OBJECT IDENTIFIER and RELATIVE-OID: a length determinant followed by the contents octets of
 * the BER encoding (X.696 25, 26), which is the form the value holds.
 */
class OerObjectIdentifier extends OerPrimitive
{
    static final OerObjectIdentifier c_primitive = new OerObjectIdentifier();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        byte[] octets = ((ObjectIdentifier)value).byteArrayValue();
        // A value with no octets is written as an empty string, that is, a length determinant of
        // zero.
        if (octets == null)
            octets = new byte[0];
        // The -1 size asks the coder for a length determinant; a fixed size would leave it out.
        int bits = coder.encodeOctets(octets, -1, stream);
        if (coder.tracingEnabled())
            trace(coder, value, octets.length);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        // The -1 size makes the coder read the length determinant first and then that many octets.
        byte[] octets = coder.decodeOctets(stream, -1);
        ((ObjectIdentifier)value).setValue(octets);
        if (coder.tracingEnabled())
            trace(coder, value, octets.length);
        return value;
    }

    private static void trace(OerCoder coder, AbstractData value, int length)
    {
        coder.trace(new OerTracePrimitive(length, 0, false, false, true));
        coder.trace(new OerTraceContents(value.toString()));
    }
}
