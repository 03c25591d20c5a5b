/*
 * Writes and reads a BOOLEAN as one bit. When tracing is enabled, it records a one-bit field with
 * no fragments, extension or length, followed by TRUE or FALSE.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * BOOLEAN: a single bit, 1 for TRUE (X.691 12).
 */
final class PerBoolean extends PerCoderPrimitive
{
    /**
     * The class holds no state, so every caller shares this one instance.
     */
    static PerCoderPrimitive c_primitive = new PerBoolean();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        try {
            boolean b = ((BOOLEAN)value).booleanValue();
            os.writeBit(b);
            if (coder.tracingEnabled()) {
                coder.trace(new PerTracePrimitive(1, 0, false, false, false));
                coder.trace(new PerTraceContents(b ? "TRUE" : "FALSE"));
            }
            // The width is always one bit, since no padding or length is written.
            return 1;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        try {
            // Any bit is a valid value, so decoding fails only when reading the stream or the cast
            // fails; both failures are rethrown as a DecoderException.
            boolean b = is.readBit();
            ((BOOLEAN)value).setValue(b);
            if (coder.tracingEnabled()) {
                coder.trace(new PerTracePrimitive(1, 0, false, false, false));
                coder.trace(new PerTraceContents(b ? "TRUE" : "FALSE"));
            }
            return value;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }
}
