/*
 * Writes character strings as their characters and reads them back. It chooses how getString
 * treats whitespace from the list context and the WHITESPACE instruction.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;

import java.io.IOException;

/**
 * Character strings (and the IRI types): the characters as character data, with whitespace kept
 * unless a WHITESPACE instruction replaces or collapses it.
 */
final class EXerString extends EXerPrimitive
{
    static EXerPrimitive c_primitive = new EXerString();

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        try {
            String s = ((AbstractString) value).stringValue();
            // A string with no value set encodes as empty content.
            if (s == null)
                s = "";
            if (coder.tracingEnabled())
                coder.trace(new EXerTraceContents(Debug.debugChars(s, 0, s.length(), coder.traceLimit())));
            writer.characters(s);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        String s;
        // An empty element decodes to the empty string without reading. An attribute is still
        // read, because its value is not element content.
        if (coder.isEmptyContent() && !coder.decodingAttribute()) {
            s = "";
        } else {
            XTags x = coder.getXERInstructions(typeInfo);
            // List items take precedence over any WHITESPACE instruction, and collapse is checked
            // before replace, so a type with both gets the collapse options.
            int options = coder.isInList() ? 128
                : (x != null && x.isWhitespaceCollapse()) ? 65
                : (x != null && x.isWhitespaceReplace()) ? 33 : 1;
            s = coder.getString(reader, options);
        }
        // The 32-bit string type gets its own setValue call, selected through the cast.
        if (value instanceof AbstractString32)
            ((AbstractString32) value).setValue(s);
        else
            ((AbstractString) value).setValue(s);
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents(Debug.debugChars(s, 0, s.length(), coder.traceLimit())));
        return value;
    }
}
