/*
 * Encodes and decodes BMPString values through the coder's two-octet character methods. When the
 * type has a fixed size, the string length is checked against it before writing, and the trace
 * reports twice the character count as octets.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString16;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BMPString: two octets per character, a known-multiplier type, so a fixed size leaves out the
 * length determinant (X.696 27).
 */
class OerString16 extends OerPrimitive
{
    static final OerString16 c_primitive = new OerString16();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        String s = ((AbstractString16)value).stringValue();
        // A null value is written as the empty string, which then fails the size check for any
        // fixed size other than 0.
        if (s == null)
            s = "";
        long fixed = fixedSize(typeInfo);
        if (fixed >= 0 && s.length() != fixed)
            throw new EncoderException(ExceptionDescriptor._sizeConstraint, (String)null, s.length());
        // The length is passed only for a fixed size; otherwise -1 is passed and the coder adds
        // the length determinant.
        int bits = coder.encodeChars2(s, (fixed >= 0) ? s.length() : -1, stream);
        if (coder.tracingEnabled())
            OerString8.trace(coder, s, 2 * s.length(), fixed < 0);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        long fixed = fixedSize(typeInfo);
        // fixed is -1 when the size is not fixed, and that -1 goes to decodeChars2 unchanged.
        String s = coder.decodeChars2(stream, (int)fixed);
        ((AbstractString16)value).setValue(s);
        if (coder.tracingEnabled())
            OerString8.trace(coder, s, 2 * s.length(), fixed < 0);
        return value;
    }
}
