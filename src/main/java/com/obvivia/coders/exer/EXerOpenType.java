/*
 * Encodes an open type in one of two ways: it encodes the value it holds as a nested element, or
 * it copies its stored XML encoding into the output. Decoding captures the raw bytes of the nested
 * element instead of decoding them, so only the encoded side of the OpenType is set here. isXml is
 * the check that guards the raw copy.
 */
package com.obvivia.coders.exer;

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
 * Open type: the element of the value it holds (named after the value's type). The value is
 * encoded when it is there and there is no encoding yet or automatic encoding is on; otherwise
 * the encoding held, which must be XML, is written as it is. A decoder keeps the element's text
 * as the encoding.
 */
final class EXerOpenType extends EXerPrimitive
{
    static EXerPrimitive c_primitive = new EXerOpenType();

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        try {
            OpenType ot = (OpenType) value;
            AbstractData v = ot.getDecodedValue();
            byte[] encoding = ot.getEncodedValue();
            // The held value is used when there is no encoding, or when automatic encoding is on
            // even though an encoding exists. With neither a value nor an encoding, nothing is
            // written.
            if (v != null && (encoding == null || coder.getOption(Coder.cAUTOMATIC_ENCODING))) {
                TypeInfo vti = v.getTypeInfo();
                writer.addNewline();
                // The nested element takes its name and namespace from the held value's own type
                // info, not from the open type's.
                coder.encodeValue(v, vti, writer, null, -1, coder.getElementName(vti, true, null),
                    coder.getElementNamespace(vti));
                writer.addNewline();
            } else if (encoding != null) {
                // isXml looks only at the first non-whitespace byte, so this rejects any encoding
                // that does not begin with a tag.
                if (!isXml(encoding))
                    throw new EncoderException(ExceptionDescriptor._other_error, null,
                        "the open type holds an encoding that is not XML");
                if (coder.tracingEnabled())
                    coder.trace(new EXerTraceContents(Debug.debugOctets(encoding, 0, encoding.length,
                        coder.traceLimit())));
                writer.addNewline();
                writer.writeXml(encoding);
                writer.addNewline();
            }
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    // an XML element, after optional whitespace
    static boolean isXml(byte[] b)
    {
        int i = 0;
        while (i < b.length && EXerChars.isWhitespace(b[i]))
            i++;
        // An empty or all-whitespace array also counts as XML. For example, "  <a/>" passes and
        // "abc" fails.
        return i == b.length || b[i] == '<';
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        OpenType ot = (OpenType) value;
        byte[] encoding = new byte[0];
        if (!coder.isEmptyContent()) {
            OpenTypeDecoderStream stream = new OpenTypeDecoderStream(reader);
            coder.decodeTag(stream);
            // An end tag right away means the open type has no nested element. The tag is pushed
            // back for the caller, and the encoding stays empty.
            if (coder.isEndTag()) {
                coder.pushbackToken();
            } else {
                coder.skipContents(stream, false);
                byte[] saved = stream.getSavedBytes();
                int i = 0;
                while (i < saved.length && EXerChars.isWhitespace(saved[i]))
                    i++;
                // Leading whitespace in the saved bytes is cut off, so the stored encoding starts
                // at its first non-whitespace byte.
                encoding = new byte[saved.length - i];
                System.arraycopy(saved, i, encoding, 0, encoding.length);
            }
        }
        ot.setEncodedValue(encoding);
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents(Debug.debugOctets(encoding, 0, encoding.length, coder.traceLimit())));
        return ot;
    }
}
