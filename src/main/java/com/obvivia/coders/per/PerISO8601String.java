/*
 * Sends an ISO 8601 time value as the text of an unconstrained VisibleString through the shared
 * helper, and on decoding sets that text into the value supplied by the caller, which is then
 * returned.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * ISO 8601 time value held as text: its characters as an unconstrained VisibleString, the general
 * form of the time types (X.691 32).
 */
final class PerISO8601String extends PerCoderPrimitive
{
    /**
     * No state is held, so all callers use this single instance.
     */
    static PerCoderPrimitive c_primitive = new PerISO8601String();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        try {
            return PerKMCStrUtil.encodeVisibleString(coder, ((ISO8601String)value).stringValue(), os);
        } catch (Exception e) {
            // A cast of a value of another kind, or a helper failure, becomes an EncoderException.
            throw EncoderException.wrapException(e);
        }
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        try {
            ((ISO8601String)value).setValue(PerKMCStrUtil.decodeVisibleString(coder, is));
            return value;
        } catch (Exception e) {
            // Decoding failures, including the cast, are rethrown as a DecoderException.
            throw DecoderException.wrapException(e);
        }
    }
}
