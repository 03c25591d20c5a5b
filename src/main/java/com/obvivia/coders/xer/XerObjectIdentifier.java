/*
 * Converts OBJECT IDENTIFIER and RELATIVE-OID values between their stored byte form and dotted
 * decimal text. Encode turns the bytes into the dotted string, and decode parses the text back
 * into bytes. In both directions the relative flag is set by whether the value is a
 * RelativeObjectIdentifier.
 */
package com.obvivia.coders.xer;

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
final class XerObjectIdentifier extends XerPrimitive {
    static final XerObjectIdentifier c_primitive = new XerObjectIdentifier();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        String s;
        try {
            s = ASN1ObjidFormat.toDottedString(((ObjectIdentifier) data).byteArrayValue(),
                    data instanceof RelativeObjectIdentifier);
        } catch (Exception e) {
            // A conversion failure becomes an invalid-OID error carrying the cause's message.
            throw new EncoderException(ExceptionDescriptor._xml_invalid_oid, null, e.getMessage());
        }
        // An empty dotted string means the value has no arcs, which cannot be written.
        if (s.length() == 0)
            throw new EncoderException(ExceptionDescriptor._xml_invalid_oid, null, "no arcs");
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(s));
        writer.write(s);
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        String s = readText(coder, reader);
        try {
            ((ObjectIdentifier) data).setValue(ASN1ObjidFormat.toByteArray(s,
                    data instanceof RelativeObjectIdentifier, false));
        } catch (Exception e) {
            // Any parse failure is reported as an invalid OID naming the text read.
            throw new DecoderException(ExceptionDescriptor._xml_invalid_oid, null, s);
        }
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(s));
        return data;
    }
}
