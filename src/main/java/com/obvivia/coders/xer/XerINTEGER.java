/*
 * Writes an INTEGER as decimal text and reads it back. On decode it accepts either digits or an
 * empty element naming one of the type's named numbers. encode and decode handle the element and
 * call format and parse, which a subclass replaces to hold the number another way.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * INTEGER: the number in decimal. A decoder also accepts a named number as an empty element.
 */
class XerINTEGER extends XerPrimitive {
    static final XerINTEGER c_primitive = new XerINTEGER();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        String s = format(data);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(s));
        writer.write(s);
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        // An element that is empty from the start has no digits, so it is rejected before any text
        // is read.
        if (coder.isEmptyElement())
            throw new DecoderException(ExceptionDescriptor._xml_invalid_num, null, "empty");
        String s = readText(coder, reader);
        // No text followed by an empty-element token means the contents were a named number, such
        // as <two/>. Its name is looked up in the member list and replaced by the number's decimal
        // string, which then goes through parse like any digits.
        if (coder.isEmptyElement() && s.length() == 0) {
            // a named number
            String name = coder.getName();
            MemberList members = (ti instanceof IntegerInfo && ((IntegerInfo) ti).hasMemberList())
                    ? ((IntegerInfo) ti).getMemberList() : null;
            Long v = (members == null) ? null : members.getMemberValue(name);
            if (v == null)
                throw new DecoderException(ExceptionDescriptor._xml_not_named_value, null, name);
            s = v.toString();
        }
        try {
            // Text that is not a decimal number, or is out of range for the held type, becomes an
            // invalid-number error naming the text.
            parse(s, data);
        } catch (NumberFormatException e) {
            throw new DecoderException(ExceptionDescriptor._xml_invalid_num, null, s);
        }
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(s));
        return data;
    }

    String format(AbstractData data) {
        // The value is in long range and uses the minus sign only; for example, -5 gives "-5".
        return Long.toString(((INTEGER) data).longValue());
    }

    void parse(String s, AbstractData data) throws NumberFormatException {
        ((INTEGER) data).setValue(Long.parseLong(s));
    }
}
