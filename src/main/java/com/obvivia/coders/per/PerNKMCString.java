/*
 * Codes character strings one octet per character. Encoding narrows each char to a byte and passes
 * the array to PerByteArray.encodeByteArray. Decoding widens the octets from
 * PerByteArray.decodeByteArray back to chars and stores the string with setValue. In both
 * directions the trace follows the coding and reports 8 bits per octet.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * Not-known-multiplier character strings held one octet per character (TeletexString,
 * VideotexString, GraphicString, GeneralString, ObjectDescriptor, UTF8String): a length
 * determinant in octets followed by the octets of the BER contents; size constraints are not
 * PER-visible (X.691 30.6).
 */
final class PerNKMCString extends PerCoderPrimitive
{
    static PerCoderPrimitive c_primitive = new PerNKMCString();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        String s = ((AbstractString)value).stringValue();
        byte[] octets = new byte[s.length()];
        for (int i = 0; i < octets.length; i++)
            octets[i] = (byte)s.charAt(i);
        int bits = PerByteArray.encodeByteArray(octets, coder, os, false);
        if (coder.tracingEnabled()) {
            // This is traced after the write, at 8 bits per octet, so a 5-character string reports
            // 40 bits followed by its text.
            coder.trace(new PerTracePrimitive(8L * octets.length, 0, false, false, true));
            coder.trace(new PerTraceContents(Debug.debugChars(s, 0, s.length(), coder.traceLimit())));
        }
        return bits;
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        byte[] octets = PerByteArray.decodeByteArray(is, coder, false);
        char[] chars = new char[octets.length];
        for (int i = 0; i < octets.length; i++)
            chars[i] = (char)(octets[i] & 0xff);
        String s = new String(chars);
        ((AbstractString)value).setValue(s);
        if (coder.tracingEnabled()) {
            coder.trace(new PerTracePrimitive(8L * octets.length, 0, false, false, true));
            coder.trace(new PerTraceContents(Debug.debugChars(s, 0, s.length(), coder.traceLimit())));
        }
        return value;
    }
}
