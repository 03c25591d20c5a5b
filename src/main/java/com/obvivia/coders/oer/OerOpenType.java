/*
 * Handles an open type by keeping its encoding as opaque octets. Encoding prefers octets kept from
 * an earlier decode and writes them unchanged. Only when there are none does it encode the held
 * value with the handler for that value's own type. Decoding always stores the length-prefixed
 * octets. Decoding the inner value is handed to the coder's resolver, and only when automatic
 * decoding is on.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.OpenType;
import com.obvivia.coders.Coder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.OpenTypeInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Open type: a length determinant followed by the OER encoding of the value (X.696 30). Encoding
 * writes the kept octets, or, when there are none, the encoding of the value held. Decoding keeps
 * the octets; with automatic decoding they are decoded once the type is known.
 */
class OerOpenType extends OerPrimitive
{
    static final OerOpenType c_primitive = new OerOpenType();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncodeFailedException, IOException
    {
        OpenType ot = (OpenType)value;
        byte[] octets = ot.getEncodedValue();
        // Kept octets take priority, so a decoded open type is written back exactly as it was
        // read, even if its decoded value was changed.
        if (octets != null)
        {
            if (coder.tracingEnabled())
                OerOctetString.trace(coder, octets, true);
            return coder.encodeOctets(octets, -1, stream);
        }
        AbstractData decoded = ot.getDecodedValue();
        // With neither octets nor a value there is nothing to write, and the error is raised
        // before any octet reaches the stream.
        if (decoded == null)
            throw new EncoderException(ExceptionDescriptor._zero_length_OpenType, (String)null);
        TypeInfo type = decoded.getTypeInfo();
        // The inner value is written into a nested stream so that it can go out as the open type's
        // octets. complete() gives the bit count returned, and the finally block closes the stream
        // even when encoding fails.
        NestedOutputStream nested = coder.createNestedStream(stream);
        try
        {
            if (coder.tracingEnabled())
                coder.trace(new OerTraceField("value", null, type.getASN1TypeName()));
            // The handler and the type info come from the decoded value itself, not from the
            // typeInfo passed in, which describes the open type.
            coder.primitive(decoded).encode(coder, decoded, type, nested);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceEndItem());
            return nested.complete();
        }
        finally
        {
            nested.close();
        }
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        OpenType ot = (OpenType)value;
        byte[] octets = coder.decodeOctets(stream, -1);
        ot.setEncodedValue(octets);
        if (coder.tracingEnabled())
            OerOctetString.trace(coder, octets, true);
        // Without the option, or without OpenTypeInfo, the value keeps only its octets and no
        // inner value is decoded.
        if (coder.getOption(Coder.cAUTOMATIC_DECODING) && typeInfo instanceof OpenTypeInfo)
            coder.getResolver().registerOpenType(ot, (OpenTypeInfo)typeInfo);
        return value;
    }
}
