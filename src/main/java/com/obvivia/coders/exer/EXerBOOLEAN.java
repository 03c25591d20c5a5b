/*
 * Encodes and decodes a BOOLEAN value in XML, either as character content or as an empty element
 * named after the value, through one shared instance. Encoding and decoding both go through
 * nameForValue, so a namelist in the type's XER instructions changes the names on both sides
 * alike. Decoding reads either text or an empty element tag, depending on list context and the
 * instructions, then maps the result back to a value and also accepts 1 and 0.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

final class EXerBOOLEAN extends EXerPrimitive {
    static EXerPrimitive c_primitive = new EXerBOOLEAN();

    static EXerPrimitive getInstance()
    {
        return c_primitive;
    }

    protected void encode(EXerCoder coder, AbstractData aData, TypeInfo aTypeInfo,
                          EXerWriter writer)
            throws EncoderException {
        try {
            BOOLEAN BData = (BOOLEAN)aData;

            if (coder.tracingEnabled()) {
                coder.trace(new EXerTraceContents(BData.booleanValue() ? "TRUE" :
                                                  "FALSE"));
            }
            XTags aXI = coder.getXERInstructions(aTypeInfo);

            // Text form is used only when instructions exist and ask for modified encodings or
            // text; with no instructions the value becomes an empty element named true or false.
            if (aXI != null && (aXI.isModifiedEncodings() || aXI.isText())) {
                writer.characters(nameForValue(BData.booleanValue(), aXI));
            } else {
                // otherwise the value is written as an empty element
                writer.emptyElement(nameForValue(BData.booleanValue(), aXI), null);
            }
        } catch (Exception e) {
            // Any failure, including a failed cast of aData, surfaces as an EncoderException.
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * A namelist entry for member 1 (true) or 0 (false) replaces the name; when the namelist has
     * no such entry, the plain words are used.
     */
    String nameForValue(boolean b, XTags aXI) {
        // remap boolean value to name in list if needed
        if (aXI != null && aXI.hasNamelist()) {
            String name =
                aXI.getProperties().getXMLNames().getMemberName(b ? 1L : 0L);
            if (name != null) {
                // use actual name
                return name;
            }
        }
        return b ? "true" : "false";
    }

    protected AbstractData decode(EXerCoder coder, AbstractData aData, TypeInfo aTypeInfo,
                                  EXerReader reader) throws DecoderException, IOException {
        BOOLEAN BData = (BOOLEAN)aData;

        // check for NATURAL or MODIFIED element
        XTags aXI = coder.getXERInstructions(aTypeInfo);

        boolean isList = coder.isInList();

        String result = null;

        // List context wins, and aXI is only read when isList is false, where the test above makes
        // it non-null. Text without whitespace collapse picks one of two flag values by
        // isWhitespaceReplace; every other case uses one fixed value.
        if (isList ||
            (aXI != null && (aXI.isModifiedEncodings() || aXI.isText() ||
                             aXI.isAttribute()))) {

            // flags select the whitespace handling of the text value
            result = coder.getString(reader,
                    isList ?
                        128 :
                        (aXI.isText() && !aXI.isWhitespaceCollapse()) ?
                        (aXI.isWhitespaceReplace() ?
                                33 :
                                1) :
                                    65);
        } else {
            ETokenizer.Tag aTag = coder.decodeEmptyElementTag(reader);
            // Attributes on the element are checked against the instructions.
            if (aTag.numberOfAttributes() > 0)
                coder.checkAttributes(aTypeInfo, aXI);
            result = aTag.getLocalName();
        }

        // now check if value is one of the (possibly mapped) value names,
        // or "1" or "0"

        boolean bResult = false;

        // Mapped names are tried before 1 and 0, so a namelist name equal to 1 or 0 is read by its
        // mapping; any other text, such as yes, throws a DecoderException.
        if (result.equals(nameForValue(true, aXI)))
            bResult = true;
        else if (result.equals(nameForValue(false, aXI)))
            bResult = false;
        else if (result.equals("1"))
            bResult = true;
        else if (result.equals("0"))
            bResult = false;
        else
            throw new DecoderException(ExceptionDescriptor._xml_boolean_value,
                                       null, result);

        BData.setValue(bResult);
        if (coder.tracingEnabled()) {
            coder.trace(new EXerTraceContents(BData.booleanValue() ? "TRUE" :
                                              "FALSE"));
        }
        return BData;
    }

    public boolean isXMLValueList() {
        return true;
    }
}
