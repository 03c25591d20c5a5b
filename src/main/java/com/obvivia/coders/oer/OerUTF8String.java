/*
 * Writes UTF8String values through the coder's UTF-8 methods. It chooses the four-octet path for
 * an AbstractString32 and the two-octet path otherwise, and decoding uses the same test. The trace
 * shows the text together with its UTF-8 octet count.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * UTF8String held as 16- or 32-bit characters, and the OID-IRI types: a length determinant
 * followed by the UTF-8 octets (X.696 27).
 */
class OerUTF8String extends OerPrimitive
{
    static final OerUTF8String c_primitive = new OerUTF8String();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncodeFailedException, IOException
    {
        AbstractString str = (AbstractString)value;
        int bits;
        if (str instanceof AbstractString32)
        {
            int[] chars = ((AbstractString32)str).intArrayValue();
            // A null array is written as empty, as a null String is in the other branch.
            bits = coder.encodeUTF8Chars4((chars == null) ? new int[0] : chars, stream);
        }
        else
        {
            String s = str.stringValue();
            bits = coder.encodeUTF8Chars2((s == null) ? "" : s, stream);
        }
        if (coder.tracingEnabled())
            trace(coder, str);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        AbstractString str = (AbstractString)value;
        // Uses the same class test as encode, so a value is read back into the form it was written
        // from.
        if (str instanceof AbstractString32)
            ((AbstractString32)str).setValue(coder.decodeUTF8Chars4(stream));
        else
            str.setValue(coder.decodeUTF8Chars2(stream));
        if (coder.tracingEnabled())
            trace(coder, str);
        return value;
    }

    private static void trace(OerCoder coder, AbstractString str)
    {
        // String.valueOf keeps tracing from failing on a null string; the count is in UTF-8
        // octets, so a two-character string with one two-octet character traces as 3.
        String s = String.valueOf(str.stringValue());
        OerString8.trace(coder, s, s.getBytes(StandardCharsets.UTF_8).length, true);
    }
}
