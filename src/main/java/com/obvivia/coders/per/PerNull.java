/*
 * Codes NULL as nothing: encode writes no bits and returns 0, and decode reads nothing and returns
 * the given value unchanged. With tracing on, both directions report a zero-bit preamble with no
 * fragment, extension or noted length, then the text NULL.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * NULL: no bits at all (X.691 23).
 */
final class PerNull extends PerCoderPrimitive
{
    static PerCoderPrimitive c_primitive = new PerNull();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        if (coder.tracingEnabled()) {
            coder.trace(new PerTracePrimitive(0, 0, false, false, false));
            coder.trace(new PerTraceContents("NULL"));
        }
        // Zero is the bit count the caller adds to its running total.
        return 0;
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        if (coder.tracingEnabled()) {
            coder.trace(new PerTracePrimitive(0, 0, false, false, false));
            coder.trace(new PerTraceContents("NULL"));
        }
        return value;
    }
}
