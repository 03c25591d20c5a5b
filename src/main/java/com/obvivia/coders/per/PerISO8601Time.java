/*
 * Codes an ISO 8601 time value as text. Encoding turns the value into its ISO 8601 text with
 * ISO8601TimeFormat and sends that text through PerKMCStrUtil as an unconstrained VisibleString.
 * Decoding reads the text back the same way and passes it to the value's setValue. One shared
 * instance serves every call. Any failure, including one from the coder, leaves through
 * wrapException.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * ISO 8601 time value held as fields: its ISO 8601 text as an unconstrained VisibleString, the
 * general form of the time types (X.691 32).
 */
final class PerISO8601Time extends PerCoderPrimitive
{
    static PerCoderPrimitive c_primitive = new PerISO8601Time();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        try {
            // A value that is not an AbstractISO8601Time fails this cast, and the
            // ClassCastException is wrapped like any other error.
            String text = ISO8601TimeFormat.formatAbstractISO8601Time((AbstractISO8601Time)value);
            return PerKMCStrUtil.encodeVisibleString(coder, text, os);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        try {
            ((AbstractISO8601Time)value).setValue(PerKMCStrUtil.decodeVisibleString(coder, is));
            return value;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }
}
