/*
 * Handles NULL, whose encoding holds no characters. Encode writes nothing and decode returns the
 * value unchanged; each only adds a trace entry.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.TypeInfo;

/**
 * NULL: no contents.
 */
final class EXerNull extends EXerPrimitive
{
    static EXerPrimitive c_primitive = new EXerNull();

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
    {
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents("NULL"));
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
    {
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents("NULL"));
        return value;
    }

    /**
     * Tells callers that every NULL value encodes to nothing, whatever the value holds.
     */
    boolean encodingIsEmpty()
    {
        return true;
    }
}
