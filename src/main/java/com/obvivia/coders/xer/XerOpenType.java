package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OpenType;
import com.obvivia.coders.Coder;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * Open type: the XER element of the value it holds (named after the value's type). The value is
 * encoded when it is there and there is no encoding yet or automatic encoding is on; otherwise
 * the encoding held (an XER element) is written as it is. A decoder keeps the element's text as
 * the encoding, to be decoded once its type is known.
 */
final class XerOpenType extends XerPrimitive {
    static final XerOpenType c_primitive = new XerOpenType();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        OpenType ot = (OpenType) data;
        AbstractData value = ot.getDecodedValue();
        byte[] encoding = ot.getEncodedValue();
        if (value != null && (encoding == null || coder.getOption(Coder.cAUTOMATIC_ENCODING))) {
            TypeInfo vti = value.getTypeInfo();
            String name = !vti.getASN1ModuleName().equalsIgnoreCase("builtin") ? vti.getASN1TypeName()
                    : coder.asn1TypeNameToXml(value.getBuiltinTypeInfo().getASN1TypeName());
            coder.indent();
            coder.newline(writer);
            coder.encodeValue(value, vti, writer, null, -1, name);
            coder.undent();
            coder.newline(writer);
        } else if (encoding != null) {
            if (!isXml(encoding))
                throw new EncoderException(ExceptionDescriptor._other_error, null,
                        "the open type holds an encoding that is not XML");
            if (coder.tracingEnabled())
                coder.trace(new XerTraceContents(Debug.debugOctets(encoding, 0, encoding.length,
                        coder.getTraceLimit())));
            coder.indent();
            coder.newline(writer);
            writer.write(encoding, 0, encoding.length);
            coder.undent();
            coder.newline(writer);
        }
    }

    // an XML element, after optional whitespace
    static boolean isXml(byte[] b) {
        int i = 0;
        while (i < b.length && Tokenizer.isWhitespace(b[i]))
            i++;
        return i == b.length || b[i] == '<';
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        OpenType ot = (OpenType) data;
        byte[] encoding = new byte[0];
        if (!coder.isEmptyElement()) {
            coder.decodeTag(reader);
            if (coder.isEndTag()) {
                coder.pushBack();
            } else {
                int start = reader.getTokenStart();
                coder.skipContents(reader);
                encoding = reader.getText(start, reader.getPos()).getBytes("UTF-8");
            }
        }
        ot.setEncodedValue(encoding);
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(Debug.debugOctets(encoding, 0, encoding.length,
                    coder.getTraceLimit())));
        return ot;
    }
}
