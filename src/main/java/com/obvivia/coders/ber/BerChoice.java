package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * CHOICE: the encoding of the chosen alternative (X.690 8.13). A tagged CHOICE is tagged
 * explicitly, so its tags wrap that encoding. The chosen flag counts alternatives from 1.
 */
public class BerChoice extends BerPrimitive {

    static BerChoice c_primitive = new BerChoice();

    protected BerChoice() {
    }

    boolean isConstructed(AbstractData value) {
        return true;
    }

    /**
     * The choice's own tags, if any, are written and read by the coder around the alternative's
     * complete encoding, end-of-contents included.
     */
    boolean isTagless() {
        return true;
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        Choice choice = (Choice) src;
        try {
            Fields fields = ((ChoiceInfo) info).getFields();
            int flag = choice.getChosenFlag();
            if (flag < 1 || flag > fields.count() || choice.getChosenValue() == null)
                throw new EncoderException(ExceptionDescriptor._bad_choice, (String) null, flag);
            FieldInfo fi = fields.getFieldInfo(flag - 1);
            boolean definite = coder.usingDefiniteLength();
            if (!definite && coder.tracingEnabled())
                coder.trace(new BerTraceField(fi.getFieldName()));
            long written = coder.encodeValue(choice.getChosenValue(), fi.getTypeInfo(), out, fi, flag - 1);
            if (definite && coder.tracingEnabled())
                coder.trace(new BerTraceField(fi.getFieldName()));
            return written;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        Choice choice = (Choice) dst;
        try {
            ChoiceInfo ci = (ChoiceInfo) info;
            Fields fields = ci.getFields();
            int count = fields.count();
            // An untagged choice within a sequence, set or choice gets the element's tag already
            // read; otherwise the alternative's tag comes next.
            if (!coder.isTagDecoded()) {
                coder.decodeTag(src);
                coder.decodeLength(src);
            }
            short tag = coder.getTag();
            int found = -1;
            for (int i = 0; i < count; i++) {
                FieldInfo fi = fields.getFieldInfo(i);
                if (!fi.isRemoved() && hasTag(fi.getTypeInfo(), tag)) {
                    found = i;
                    break;
                }
            }
            if (found < 0) {
                if (!ci.isExtensible())
                    throw new DecoderException(ExceptionDescriptor._tag_mismatch, (String) null,
                            BerCoder.formatTag(tag));
                // an alternative this version of the type does not know
                choice.setChosenFlag(count + 1);
                choice.setChosenValue(null);
                skipContents(coder, src, choice);
                return choice;
            }
            FieldInfo fi = fields.getFieldInfo(found);
            if (coder.tracingEnabled())
                coder.trace(new BerTraceField(fi.getFieldName()));
            AbstractData value = choice.createInstance(found + 1);
            value = coder.decodeValue(value, fi.getTypeInfo(), src, fi, found, true);
            choice.setChosenValue(value);
            choice.setChosenFlag(found + 1);
            return choice;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * The tag an untagged choice shows is the one of its chosen alternative.
     */
    public short getDataTag(BerCoder coder, AbstractData value, TypeInfo info) throws MetadataException {
        Tags tags = info.getTags();
        if (tags != null && tags.count() > 0)
            return tags.getTag(0);
        Choice choice = (Choice) value;
        Fields fields = ((ChoiceInfo) info).getFields();
        int flag = choice.getChosenFlag();
        if (flag < 1 || flag > fields.count())
            return getUnknownExtensionTag(coder, value);
        return coder.getDataTag(choice.getChosenValue(), fields.getFieldInfo(flag - 1).getTypeInfo());
    }

    /**
     * Tag of an unknown alternative kept for relaying; 0 when none is kept.
     */
    public short getUnknownExtensionTag(BerCoder coder, AbstractData value) {
        return 0;
    }

    /**
     * Skips an unknown alternative whose tag and length were just read.
     */
    protected void skipContents(BerCoder coder, DecoderInputStream src, Choice dst)
            throws DecoderException, IOException {
        coder.skipContents(src, true);
    }

    /**
     * Whether an element with the given first tag can be a value of the type: the type's first
     * tag matches, or for an untagged choice one of its alternatives matches; an untagged open
     * type takes any element.
     */
    static boolean hasTag(TypeInfo type, short tag) throws MetadataException {
        Tags tags = type.getTags();
        if (tags != null && tags.count() > 0)
            return tags.getTag(0) == tag;
        if (type instanceof ChoiceInfo) {
            Fields fields = ((ChoiceInfo) type).getFields();
            for (int i = 0; i < fields.count(); i++) {
                FieldInfo fi = fields.getFieldInfo(i);
                if (!fi.isRemoved() && hasTag(fi.getTypeInfo(), tag))
                    return true;
            }
            return false;
        }
        return true;
    }
}
