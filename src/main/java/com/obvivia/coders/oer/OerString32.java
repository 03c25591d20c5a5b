/*
 * Encodes and decodes UniversalString values as int arrays through the coder's four-octet
 * character methods. It applies the same fixed-size check as BMPString. The text for the trace
 * comes from stringValue, while the octet count comes from the array.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * UniversalString: four octets per character, a known-multiplier type, so a fixed size leaves
 * out the length determinant (X.696 27).
 */
class OerString32 extends OerPrimitive
{
    static final OerString32 c_primitive = new OerString32();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        AbstractString32 str = (AbstractString32)value;
        int[] chars = str.intArrayValue();
        // A null array becomes empty, which fails the size check for any fixed size other than 0.
        if (chars == null)
            chars = new int[0];
        long fixed = fixedSize(typeInfo);
        // The size is the number of ints in the array, one per character.
        if (fixed >= 0 && chars.length != fixed)
            throw new EncoderException(ExceptionDescriptor._sizeConstraint, (String)null, chars.length);
        int bits = coder.encodeChars4(chars, (fixed >= 0) ? chars.length : -1, stream);
        if (coder.tracingEnabled())
            OerString8.trace(coder, str.stringValue(), 4 * chars.length, fixed < 0);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        AbstractString32 str = (AbstractString32)value;
        long fixed = fixedSize(typeInfo);
        int[] chars = coder.decodeChars4(stream, (int)fixed);
        str.setValue(chars);
        if (coder.tracingEnabled())
            OerString8.trace(coder, str.stringValue(), 4 * chars.length, fixed < 0);
        return value;
    }
}
