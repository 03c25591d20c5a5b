/*
 * Converts OBJECT IDENTIFIER and RELATIVE-OID values between their internal byte form and dotted
 * decimal text. Encoding turns the bytes into the dotted string and writes it as characters.
 * Decoding trims the element text, converts it back to bytes and stores them in the value.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.RelativeObjectIdentifier;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ASN1ObjidFormat;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * OBJECT IDENTIFIER and RELATIVE-OID: the arcs in decimal, separated by dots.
 */
final class EXerObjectIdentifier extends EXerPrimitive
{
    static EXerPrimitive c_primitive = new EXerObjectIdentifier();

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        try {
            // The relative flag comes from the value's runtime class, because
            // RelativeObjectIdentifier goes through the same cast to ObjectIdentifier.
            String s = ASN1ObjidFormat.toDottedString(((ObjectIdentifier) value).byteArrayValue(),
                value instanceof RelativeObjectIdentifier);
            if (coder.tracingEnabled())
                coder.trace(new EXerTraceContents(s));
            writer.characters(s);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        String s = coder.getString(reader, coder.isInList() ? 128 : 81).trim();
        try {
            ((ObjectIdentifier) value).setValue(ASN1ObjidFormat.toByteArray(s,
                value instanceof RelativeObjectIdentifier, false));
        } catch (Exception e) {
            // Any exception from the conversion or from setValue is reported as an invalid
            // identifier, together with the text that was read.
            throw new DecoderException(ExceptionDescriptor._xml_invalid_oid, null, s);
        }
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents(s));
        return value;
    }
}
