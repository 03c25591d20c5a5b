/*
 * Codes object identifiers as a byte array. Encoding takes the value's byteArrayValue octets and
 * passes them to PerByteArray.encodeByteArray. Decoding takes the octets from
 * PerByteArray.decodeByteArray and stores them with setValue. The trace follows in both
 * directions, reporting 8 bits per octet and the value's own toString.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * OBJECT IDENTIFIER and RELATIVE-OID: a length determinant in octets followed by the contents
 * octets of the BER encoding (X.691 24, 25).
 */
final class PerObjectIdentifier extends PerCoderPrimitive
{
    static PerCoderPrimitive c_primitive = new PerObjectIdentifier();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        byte[] octets = ((ObjectIdentifier)value).byteArrayValue();
        int bits = PerByteArray.encodeByteArray(octets, coder, os, false);
        if (coder.tracingEnabled()) {
            coder.trace(new PerTracePrimitive(8L * octets.length, 0, false, false, true));
            coder.trace(new PerTraceContents(value.toString()));
        }
        return bits;
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        byte[] octets = PerByteArray.decodeByteArray(is, coder, false);
        ((ObjectIdentifier)value).setValue(octets);
        if (coder.tracingEnabled()) {
            coder.trace(new PerTracePrimitive(8L * octets.length, 0, false, false, true));
            // The text is taken after setValue, so it shows the decoded identifier rather than
            // whatever the value held before.
            coder.trace(new PerTraceContents(value.toString()));
        }
        return value;
    }
}
