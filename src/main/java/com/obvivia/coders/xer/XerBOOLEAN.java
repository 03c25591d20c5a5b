/*
 * Writes a BOOLEAN as the empty element true or false and reads it back from the next
 * empty-element tag. Any other name is rejected with an XML boolean error. The trace shows the
 * value in upper case.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * BOOLEAN: an empty element &lt;true/&gt; or &lt;false/&gt;.
 */
final class XerBOOLEAN extends XerPrimitive {
    static final XerBOOLEAN c_primitive = new XerBOOLEAN();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        boolean b = ((BOOLEAN) data).booleanValue();
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(b ? "TRUE" : "FALSE"));
        writer.emptyElement(b ? "true" : "false");
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        // The name is compared case-sensitively, so an empty element named TRUE is rejected.
        String name = coder.decodeEmptyElementTag(reader);
        boolean b;
        if (name.equals("true"))
            b = true;
        else if (name.equals("false"))
            b = false;
        else
            throw new DecoderException(ExceptionDescriptor._xml_boolean_value, null, name);
        ((BOOLEAN) data).setValue(b);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(b ? "TRUE" : "FALSE"));
        return data;
    }

    /**
     * Answering true lets a SEQUENCE OF write this value bare, with no wrapper element named after
     * the element type.
     */
    boolean isXMLValueList() {
        return true;
    }
}
