/*
 * Writes a character string code point by code point through the coder and reads it back through
 * read, which XerString16 overrides to decode 16-bit characters.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * Character strings: the characters themselves, with '&lt;', '&gt;' and '&amp;' as entity
 * references and control characters as empty elements such as &lt;bel/&gt;.
 */
class XerString8 extends XerPrimitive {
    static final XerString8 c_primitive = new XerString8();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        String s = ((AbstractString) data).stringValue();
        // A null value encodes as no contents.
        if (s == null)
            s = "";
        if (coder.tracingEnabled())
            coder.debugString(s);
        for (int i = 0; i < s.length(); ) {
            // Stepping by code point keeps a surrogate pair together: U+1F600 takes two chars but
            // is written as one character.
            int c = s.codePointAt(i);
            coder.writeChar(c, writer);
            i += Character.charCount(c);
        }
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        String s = read(coder, reader);
        // The end tag that closes the string is pushed back for the enclosing element.
        if (coder.isEndTag())
            coder.pushBack();
        ((AbstractString) data).setValue(s);
        if (coder.tracingEnabled())
            coder.debugString(s);
        return data;
    }

    String read(XerCoder coder, XerReader reader) throws DecoderException, IOException {
        return coder.decodeString8(reader);
    }
}
