package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ENUMERATED: the value of the enumerator, in one octet for 0..127 and otherwise as a length
 * octet with the high bit set followed by the value in two's complement (X.696 11). A decoded
 * value must be one of the type's enumerators.
 */
class OerEnumerated extends OerPrimitive
{
    static final OerEnumerated c_primitive = new OerEnumerated();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        long v = ((Enumerated)value).longValue();
        int bits = coder.encodeEnumerated(v, stream);
        if (coder.tracingEnabled())
            coder.trace(new OerTraceContents(Long.toString(v)));
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        long v = coder.decodeEnumerated(stream);
        Enumerated result = lookup(coder, (Enumerated)value, v);
        if (result == null)
            throw new DecoderException(ExceptionDescriptor._not_enumerated, (String)null, v);
        if (coder.tracingEnabled())
            coder.trace(new OerTraceContents(Long.toString(v)));
        return result;
    }

    /**
     * The enumerator with the value, or null when the type has none.
     */
    Enumerated lookup(OerCoder coder, Enumerated value, long v)
    {
        return value.lookupValue(v);
    }
}
