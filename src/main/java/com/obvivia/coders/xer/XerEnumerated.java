/*
 * Writes an ENUMERATED value as an empty element named after its enumerator identifier, and reads
 * such an element back. Encode maps the number to a name through the type's enumeration list;
 * decode maps the name back to a number and resolves it with lookupValue. nameOf and unknown are
 * the points a subclass overrides to handle identifiers the list lacks.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.EnumeratedInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * ENUMERATED: the identifier of the enumerator as an empty element.
 */
class XerEnumerated extends XerPrimitive {
    static final XerEnumerated c_primitive = new XerEnumerated();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        String name = nameOf(data, ti);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(name));
        writer.emptyElement(name);
    }

    String nameOf(AbstractData data, TypeInfo ti) throws EncoderException {
        long v = ((Enumerated) data).longValue();
        String name = ((EnumeratedInfo) ti).getEnumerationList().getMemberName(v);
        // A number with no identifier in the list cannot be written as an element, so it is an
        // encoder error.
        if (name == null)
            throw new EncoderException(ExceptionDescriptor._xml_not_named_value, null, v);
        return name;
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        String name = coder.decodeEmptyElementTag(reader);
        Long v = ((EnumeratedInfo) ti).getEnumerationList().getMemberValue(name);
        // A name missing from the list goes to unknown; a listed name's number goes to
        // lookupValue. A null from either is reported as a value that is not named.
        AbstractData result = (v == null) ? unknown(coder, data, ti, name) : ((Enumerated) data).lookupValue(v.longValue());
        if (result == null)
            throw new DecoderException(ExceptionDescriptor._xml_not_named_value, null, name);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(name));
        return result;
    }

    /**
     * The value for an identifier the type does not list, or null when there is none.
     */
    AbstractData unknown(XerCoder coder, AbstractData data, TypeInfo ti, String name) {
        // The base class knows no identifiers beyond the list, so any unlisted name fails decode.
        return null;
    }

    /**
     * ENUMERATED values are written without their own element inside SEQUENCE OF or SET OF.
     */
    boolean isXMLValueList() {
        return true;
    }
}
