/*
 * Writes and reads no octets for NULL; it only adds a trace entry. Encode reports zero bits, and
 * decode returns the value it was given.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.TypeInfo;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * NULL: no octets (X.696 24).
 */
class OerNull extends OerPrimitive
{
    static final OerNull c_primitive = new OerNull();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
    {
        if (coder.tracingEnabled())
            coder.trace(new OerTraceContents("NULL"));
        return 0;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
    {
        if (coder.tracingEnabled())
            coder.trace(new OerTraceContents("NULL"));
        return value;
    }
}
