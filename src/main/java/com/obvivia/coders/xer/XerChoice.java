/*
 * Writes the chosen alternative of a CHOICE as one element named after that alternative. On decode
 * it reads a start or empty tag, finds the alternative whose field name matches, and decodes the
 * value into a new instance created for its flag. The chosen flag is 1-based while Fields is
 * indexed from 0, so each lookup shifts by one. A flag or a name outside the known fields goes to
 * encodeUnknown or unknownAlternative. Encoding such a flag throws, while decoding an extensible
 * type skips the element and records count + 1 as the flag.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * CHOICE: one element, named by the chosen alternative. A decoder of an extensible type passes
 * over an alternative it does not know.
 */
class XerChoice extends XerPrimitive {
    static final XerChoice c_primitive = new XerChoice();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        Choice choice = (Choice) data;
        try {
            Fields fields = ((ChoiceInfo) ti).getFields();
            int flag = choice.getChosenFlag();
            // Flags of 0 or below, or past the known fields, go to encodeUnknown and are never
            // passed to getFieldInfo.
            if (flag < 1 || flag > fields.count()) {
                encodeUnknown(coder, choice, writer, flag);
                return;
            }
            FieldInfo fi = fields.getFieldInfo(flag - 1);
            if (fi.isRemoved())
                throw new EncoderException(ExceptionDescriptor._bad_choice, null, flag);
            // The alternative is written one indent level deeper, and the undent and newline
            // afterwards return to the enclosing level.
            coder.indent();
            coder.newline(writer);
            if (coder.tracingEnabled())
                coder.trace(new XerTraceField(fi.getFieldName()));
            coder.encodeValue(choice.getChosenValue(), fi.getTypeInfo(), writer, fi, flag, fi.getFieldName());
            coder.undent();
            coder.newline(writer);
        } catch (MetadataException e) {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * A chosen flag that names no known alternative.
     */
    void encodeUnknown(XerCoder coder, Choice choice, XerWriter writer, int flag)
            throws EncoderException, IOException {
        throw new EncoderException(ExceptionDescriptor._bad_choice, null, flag);
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        Choice choice = (Choice) data;
        try {
            Fields fields = ((ChoiceInfo) ti).getFields();
            // The count is taken with the coder's project, and only the first count fields are
            // matched by name.
            int count = fields.count(coder.getProject());
            String name = coder.decodeTag(reader);
            // An end tag here means the enclosing element holds no alternative.
            if (coder.isEndTag())
                throw new DecoderException(ExceptionDescriptor._xml_start_tag_or_empty_tag_expected, null,
                        "got " + coder.formatToken());
            int index = -1;
            // The loop stops at the first match, so if two fields share a name the earlier one
            // wins.
            for (int i = 0; i < count && index < 0; i++) {
                if (name.equals(fields.getFieldInfo(i).getFieldName()))
                    index = i;
            }
            if (index < 0) {
                if (!ti.isExtensible())
                    throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, name);
                unknownAlternative(coder, reader, choice, count);
                return choice;
            }
            FieldInfo fi = fields.getFieldInfo(index);
            if (fi.isRemoved())
                throw new DecoderException(ExceptionDescriptor._ber_field_removed, null, name);
            int flag = index + 1;
            AbstractData alternative = choice.createInstance(flag);
            if (coder.tracingEnabled())
                coder.trace(new XerTraceField(name));
            alternative = coder.decodeValue(alternative, fi.getTypeInfo(coder.getProject()), reader, fi, flag,
                    name, true);
            choice.setChosenValue(alternative);
            choice.setChosenFlag(flag);
            return choice;
        } catch (MetadataException e) {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * Passes over an alternative of an extensible type that is not known; the coder has just read
     * its tag.
     */
    void unknownAlternative(XerCoder coder, XerReader reader, Choice choice, int count)
            throws DecoderException, IOException {
        coder.skipContents(reader, true);
        // Example: with three known alternatives, an unknown one gets flag 4, one past the known
        // range, and no decoded value is stored.
        choice.setChosenFlag(count + 1);
    }

    boolean isXMLValueList() {
        return true;
    }
}
