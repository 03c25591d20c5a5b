/*
 * Converts between a string value and its UTF-8 octets, and writes or reads those octets through
 * PerByteArray. Both directions build a fresh charset coder set to REPORT, so an unpaired
 * surrogate on encode or an invalid byte sequence on decode raises a coder exception instead of
 * being replaced silently. When tracing is on, each direction records the length in bits and a
 * preview of the characters, cut to the coder's trace limit.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * UTF8String held as 16- or 32-bit characters, and the OID-IRI types: a length determinant in
 * octets followed by the UTF-8 encoding of the characters (X.691 30.6, 34, 35).
 */
final class PerUTF8String extends PerCoderPrimitive
{
    static PerCoderPrimitive c_primitive = new PerUTF8String();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream os)
        throws EncoderException
    {
        String s = ((AbstractString)value).stringValue();
        byte[] octets;
        try {
            ByteBuffer bb = StandardCharsets.UTF_8.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .encode(CharBuffer.wrap(s));
            // The buffer returned by encode runs from position zero to the end of the output, so
            // remaining() is the exact octet count; for example "é" gives two octets, 0xC3 0xA9.
            octets = new byte[bb.remaining()];
            bb.get(octets);
        } catch (CharacterCodingException e) {
            throw new EncoderException(ExceptionDescriptor._UTF8_bad_conversion, null, e.toString());
        }
        int bits = PerByteArray.encodeByteArray(octets, coder, os, false);
        if (coder.tracingEnabled()) {
            // The traced length is in bits, so three octets show as 24.
            coder.trace(new PerTracePrimitive(8L * octets.length, 0, false, false, true));
            coder.trace(new PerTraceContents(Debug.debugChars(s, 0, s.length(), coder.traceLimit())));
        }
        return bits;
    }

    AbstractData decode(PerCoder coder, InputBitStream is, AbstractData value, TypeInfo info)
        throws DecoderException
    {
        // The octet count comes before the octets, so the number of characters is known only after
        // decoding; five octets may hold five characters or fewer.
        byte[] octets = PerByteArray.decodeByteArray(is, coder, false);
        String s;
        try {
            s = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(octets)).toString();
        } catch (CharacterCodingException e) {
            throw new DecoderException(ExceptionDescriptor._bad_UTF8_char, null, e.toString());
        }
        ((AbstractString)value).setValue(s);
        if (coder.tracingEnabled()) {
            coder.trace(new PerTracePrimitive(8L * octets.length, 0, false, false, true));
            coder.trace(new PerTraceContents(Debug.debugChars(s, 0, s.length(), coder.traceLimit())));
        }
        return value;
    }
}
