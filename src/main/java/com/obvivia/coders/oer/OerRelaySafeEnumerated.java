package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.asn1.RelaySafeEnumerated;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Relay-safe ENUMERATED: a decoded value that the type does not know is kept as an unknown
 * enumerator, and can be encoded again by an OER coder.
 */
class OerRelaySafeEnumerated extends OerEnumerated
{
    static final OerRelaySafeEnumerated c_primitive = new OerRelaySafeEnumerated();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        RelaySafeEnumerated e = (RelaySafeEnumerated)value;
        if (e.isUnknownEnumerator())
            OerRelaySafeSequence.checkRelayID(coder, e.getRelayID());
        return super.encode(coder, value, typeInfo, stream);
    }

    Enumerated lookup(OerCoder coder, Enumerated value, long v)
    {
        Enumerated result = value.lookupValue(v);
        return (result != null) ? result
            : ((RelaySafeEnumerated)value).getUnknownEnumerator(v, coder.toString());
    }
}
