package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the OER handlers of the value types. The coder hands each value to the shared handler
 * of its type (OerCoder.getPrimitive), which writes or reads the value's encoding (X.696).
 * Both methods count in bits.
 */
abstract class OerPrimitive
{
    /**
     * Writes the encoding of the value; returns the number of bits written.
     */
    abstract int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncodeFailedException, IOException;

    /**
     * Reads an encoding into the value given (or a new one) and returns the decoded value.
     */
    abstract AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException;

    /**
     * The size that the effective size constraint fixes, or -1 when the size may vary. An
     * extensible constraint is not OER-visible (X.696 8.2), so it fixes nothing.
     */
    static long fixedSize(TypeInfo typeInfo)
    {
        if (!(typeInfo instanceof VectorInfo) || typeInfo.isExtensible())
            return -1;
        Bounds bounds = ((VectorInfo)typeInfo).getBounds();
        return (bounds != null && bounds.isFixedSize()) ? bounds.getLowerBound() : -1;
    }

    private static final String cHexDigits = "0123456789ABCDEF";

    /**
     * Hex text of the octets for the trace, cut at the tracer's limit.
     */
    static String hex(OerCoder coder, byte[] octets, int length)
    {
        int limit = coder.traceLimit();
        int shown = (limit > 0 && length > limit) ? limit : length;
        StringBuilder sb = new StringBuilder(2 * shown + 16);
        sb.append('\'');
        for (int i = 0; i < shown; i++)
        {
            sb.append(cHexDigits.charAt((octets[i] >> 4) & 0xF));
            sb.append(cHexDigits.charAt(octets[i] & 0xF));
        }
        sb.append(shown < length ? "...'H" : "'H");
        return sb.toString();
    }
}
