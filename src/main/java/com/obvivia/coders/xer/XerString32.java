/*
 * Writes and reads a string of 32-bit code points as element contents, one character at a time
 * through the coder, and traces the contents when tracing is on.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * Strings of 32-bit characters (UniversalString, UTF8String held in UTF-32).
 */
final class XerString32 extends XerPrimitive {
    static final XerString32 c_primitive = new XerString32();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        int[] s = ((AbstractString32) data).intArrayValue();
        // A null value is written as an empty string, giving no contents.
        if (s == null)
            s = new int[0];
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(Debug.debugWideChars(s, 0, s.length, coder.getTraceLimit())));
        // Each code point goes to the coder separately, and the coder decides how it is written.
        for (int i = 0; i < s.length; i++)
            coder.writeChar(s[i], writer);
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        int[] s = coder.decodeString32(reader);
        // The string ends at the enclosing end tag, which is pushed back for the caller to
        // consume.
        if (coder.isEndTag())
            coder.pushBack();
        ((AbstractString32) data).setValue(s);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(Debug.debugWideChars(s, 0, s.length, coder.getTraceLimit())));
        return data;
    }
}
