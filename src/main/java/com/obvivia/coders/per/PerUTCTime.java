/*
 * Encodes and decodes a UTCTime for PER by passing its character string to the shared
 * VisibleString routines of PerKMCStrUtil, so the time text is not parsed or checked here. Any
 * exception from the cast or from the string coding is rewrapped as the coder's EncoderException
 * or DecoderException.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.UTCTime;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * UTCTime: the characters of its value as an unconstrained VisibleString (X.691 30.5).
 */
final class PerUTCTime extends PerCoderPrimitive
{
    /**
     * One shared instance, handed out by getInstance; the class keeps no per-value state.
     */
    static PerCoderPrimitive c_primitive = new PerUTCTime();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        try {
            return PerKMCStrUtil.encodeVisibleString(coder, ((UTCTime)value).stringValue(), os);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        try {
            ((UTCTime)value).setValue(PerKMCStrUtil.decodeVisibleString(coder, is));
            return value;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }
}
