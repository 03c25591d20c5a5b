/*
 * Handles the one-octet character strings and UTF8String held as a Java String. UTF8String takes
 * the coder's UTF-8 path with no size check. Every other type goes through fixedSize, a length
 * check, and the coder's one-octet character methods. Encoding and decoding end in the same trace,
 * whose static form is also called by the BMPString, UniversalString, time and UTF8String handlers
 * to print a length line and the quoted text.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.ObjectDescriptor;
import com.obvivia.asn1.UTF8String;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Character strings of one octet per character (X.696 27): NumericString, PrintableString,
 * VisibleString and IA5String are known-multiplier types, so a fixed size leaves out the length
 * determinant; ObjectDescriptor always has one, and UTF8String is its UTF-8 octets with a length
 * determinant.
 */
class OerString8 extends OerPrimitive
{
    static final OerString8 c_primitive = new OerString8();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncodeFailedException, IOException
    {
        String s = ((AbstractString)value).stringValue();
        if (s == null)
            s = "";
        int bits;
        // UTF8String is tested first, so no size constraint is applied to it here.
        if (value instanceof UTF8String)
        {
            bits = coder.encodeUTF8Chars2(s, stream);
        }
        else
        {
            long fixed = fixedSize(value, typeInfo);
            // A fixed size must equal the character count exactly; with a fixed size of 4, a
            // three-character string fails and the error carries 3.
            if (fixed >= 0 && s.length() != fixed)
                throw new EncoderException(ExceptionDescriptor._sizeConstraint, (String)null, s.length());
            bits = coder.encodeChars(s, (fixed >= 0) ? s.length() : -1, stream);
        }
        if (coder.tracingEnabled())
            trace(coder, value, typeInfo, s);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        String s;
        // Uses the same branch as encode, so both directions agree on whether a length determinant
        // is present.
        if (value instanceof UTF8String)
            s = coder.decodeUTF8Chars2(stream);
        else
            s = coder.decodeChars(stream, (int)fixedSize(value, typeInfo));
        ((AbstractString)value).setValue(s);
        if (coder.tracingEnabled())
            trace(coder, value, typeInfo, s);
        return value;
    }

    /**
     * The fixed size of a known-multiplier string type, or -1.
     */
    long fixedSize(AbstractData value, TypeInfo typeInfo)
    {
        // ObjectDescriptor always gives -1, so it keeps a length determinant whatever size its
        // type info reports.
        return (value instanceof ObjectDescriptor) ? -1 : fixedSize(typeInfo);
    }

    private void trace(OerCoder coder, AbstractData value, TypeInfo typeInfo, String s)
    {
        if (value instanceof UTF8String)
            trace(coder, s, s.getBytes(StandardCharsets.UTF_8).length, true);
        else
            trace(coder, s, s.length(), fixedSize(value, typeInfo) < 0);
    }

    /**
     * Traces the length of the character octets and the characters.
     */
    static void trace(OerCoder coder, String s, int octets, boolean variable)
    {
        // A limit of 0 or less shows the whole string; with a limit of 5, a twelve-character
        // string shows its first 5 characters followed by three dots.
        int limit = coder.traceLimit();
        // Unused bits are 0 and both extensible flags are false, so the tracer prints only the
        // length and whether it is encoded or fixed.
        coder.trace(new OerTracePrimitive(octets, 0, false, false, variable));
        coder.trace(new OerTraceContents("\"" + ((limit > 0 && s.length() > limit) ? s.substring(0, limit) + "..." : s) + "\""));
    }
}
