/*
 * Encodes and decodes a BOOLEAN through the coder's encodeBoolean and decodeBoolean, which handle
 * the octet itself. This class only converts between the BOOLEAN object and a Java boolean. When
 * tracing is on, it records a one-octet item followed by TRUE or FALSE.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BOOLEAN: one octet, 0xFF for TRUE and 0 for FALSE (X.696 9).
 */
class OerBOOLEAN extends OerPrimitive
{
    static final OerBOOLEAN c_primitive = new OerBOOLEAN();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws IOException
    {
        boolean b = ((BOOLEAN)value).booleanValue();
        int bits = coder.encodeBoolean(b, stream);
        if (coder.tracingEnabled())
            trace(coder, b);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        boolean b = coder.decodeBoolean(stream);
        ((BOOLEAN)value).setValue(b);
        if (coder.tracingEnabled())
            trace(coder, b);
        return value;
    }

    private static void trace(OerCoder coder, boolean b)
    {
        // As in the BIT STRING trace, the arguments give one octet, no unused bits, and a last
        // flag of false, since a BOOLEAN's size is fixed.
        coder.trace(new OerTracePrimitive(1, 0, false, false, false));
        coder.trace(new OerTraceContents(b ? "TRUE" : "FALSE"));
    }
}
