/*
 * Writes OCTET STRING values as hexadecimal text, or as Base64 when the type's XER instructions
 * ask for BASE64, and parses either form back into bytes. Both directions consult the same
 * instructions from getXERInstructions, so the form read is the form those instructions name.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * OCTET STRING: two hexadecimal digits per octet, or with BASE64 the octets in Base64.
 */
class EXerOctetString extends EXerPrimitive
{
    static EXerPrimitive c_primitive = new EXerOctetString();

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        try {
            byte[] b = ((OctetString) value).byteArrayValue();
            // A value with no bytes set encodes as empty content instead of failing.
            if (b == null)
                b = new byte[0];
            if (coder.tracingEnabled())
                coder.trace(new EXerTraceContents(Debug.debugOctets(b, 0, b.length, coder.traceLimit())));
            XTags x = coder.getXERInstructions(typeInfo);
            if (x != null && x.isBase64())
                writer.characters(new String(Base64Tools.encode(b), "US-ASCII"));
            else
                writer.writeHex(b);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        XTags x = coder.getXERInstructions(typeInfo);
        // An empty element outside an attribute decodes to zero octets without reading any text.
        // An attribute's value is still read through getString.
        String s = (coder.isEmptyContent() && !coder.decodingAttribute()) ? ""
            : coder.getString(reader, coder.isInList() ? 128 : 81);
        byte[] b;
        if (x != null && x.isBase64()) {
            b = Base64Tools.decode(s.replaceAll("\\s", "").getBytes("US-ASCII"));
        } else {
            // Whitespace anywhere is dropped before the digits are paired, so "0A ff" becomes
            // "0Aff" and decodes to the two octets 0x0A and 0xFF.
            s = s.replaceAll("\\s", "");
            if ((s.length() & 1) != 0)
                throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "odd number of hexadecimal digits");
            b = new byte[s.length() / 2];
            for (int i = 0; i < b.length; i++) {
                int hi = Character.digit(s.charAt(2 * i), 16);
                int lo = Character.digit(s.charAt(2 * i + 1), 16);
                if (hi < 0 || lo < 0)
                    throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "not a hexadecimal digit in " + s);
                // The first digit of each pair is the high nibble, so "7f" gives 7 << 4 | 15 =
                // 0x7F.
                b[i] = (byte) ((hi << 4) | lo);
            }
        }
        ((OctetString) value).setValue(b);
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents(Debug.debugOctets(b, 0, b.length, coder.traceLimit())));
        return value;
    }
}
