package com.obvivia.coders.oer;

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
import java.io.InputStream;
import java.io.OutputStream;

/**
 * CHOICE (X.696 20): the outermost tag of the chosen alternative's type, then the encoding of
 * its value, wrapped as an open type when the alternative is an extension addition. An untagged
 * CHOICE alternative adds no tag of its own: the tag written is that of its chosen alternative.
 * The chosen flag counts alternatives from 1.
 */
class OerChoice extends OerPrimitive
{
    static final OerChoice c_primitive = new OerChoice();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException
    {
        try
        {
            Choice choice = (Choice)value;
            ChoiceInfo info = (ChoiceInfo)typeInfo;
            if (choice.hasUnknownExtension())
                return encodeUnknownExtension(coder, choice, stream);
            return coder.encodeTag(chosenTag(coder, choice, info), stream)
                + encodeChosen(coder, choice, info, stream);
        }
        catch (Exception e)
        {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * The tag that introduces the value: the chosen alternative's outermost tag.
     */
    final short chosenTag(OerCoder coder, Choice choice, ChoiceInfo info)
        throws EncoderException, MetadataException
    {
        FieldInfo fi = chosenField(choice, info);
        TypeInfo type = fi.getTypeInfo();
        Tags tags = type.getTags();
        if (tags != null && tags.count() > 0)
            return tags.getTag(0);
        AbstractData chosen = choice.getChosenValue();
        if (!(chosen instanceof Choice) || !(type instanceof ChoiceInfo))
            throw new EncoderException(ExceptionDescriptor._bad_choice, (String)null, fi.getFieldName());
        return ((OerChoice)coder.primitive(chosen)).chosenTag(coder, (Choice)chosen, (ChoiceInfo)type);
    }

    /**
     * Writes the chosen value after its tag.
     */
    final int encodeChosen(OerCoder coder, Choice choice, ChoiceInfo info, OutputStream stream)
        throws Exception
    {
        FieldInfo fi = chosenField(choice, info);
        int index = choice.getChosenFlag() - 1;
        TypeInfo type = fi.getTypeInfo();
        AbstractData chosen = choice.getChosenValue();
        OutputStream target = fi.isExtension() ? coder.createNestedStream(stream) : stream;
        int bits;
        if (type.getTags() == null || type.getTags().count() == 0)
        {
            // an untagged CHOICE: its tag is already written
            OerChoice inner = (OerChoice)coder.primitive(chosen);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceField(fi.getFieldName(), type.getASN1TypeName(), "CHOICE"));
            bits = inner.encodeChosen(coder, (Choice)chosen, (ChoiceInfo)type, target);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceEndItem());
        }
        else
        {
            bits = coder.encodeValue(chosen, type, target, fi, index);
        }
        if (fi.isExtension())
            bits = coder.completeWrappedEncoding((NestedOutputStream)target, type, fi, index);
        return bits;
    }

    private static FieldInfo chosenField(Choice choice, ChoiceInfo info)
        throws EncoderException, MetadataException
    {
        Fields fields = info.getFields();
        int flag = choice.getChosenFlag();
        if (flag < 1 || flag > fields.count() || choice.getChosenValue() == null)
            throw new EncoderException(ExceptionDescriptor._bad_choice, (String)null, flag);
        FieldInfo fi = fields.getFieldInfo(flag - 1);
        if (fi.isRemoved())
            throw new EncoderException(ExceptionDescriptor._bad_choice, (String)null, fi.getFieldName());
        return fi;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException
    {
        try
        {
            short tag = coder.decodeTag(stream);
            return decodeChosen(coder, stream, (Choice)value, (ChoiceInfo)typeInfo, tag);
        }
        catch (Exception e)
        {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * Reads the value of the alternative that the tag, already read, selects.
     */
    final AbstractData decodeChosen(OerCoder coder, InputStream stream, Choice choice, ChoiceInfo info,
        short tag) throws Exception
    {
        Fields fields = info.getFields();
        int count = fields.count(coder.getProject());
        int found = -1;
        for (int i = 0; i < count && found < 0; i++)
        {
            FieldInfo fi = fields.getFieldInfo(i);
            if (!fi.isRemoved() && hasTag(coder, fi.getTypeInfo(coder.getProject()), tag))
                found = i;
        }
        if (found < 0)
        {
            if (!info.isExtensible())
                throw new DecoderException(ExceptionDescriptor._tag_mismatch, (String)null, OerCoder.formatTag(tag));
            return decodeUnknownExtension(coder, stream, choice, tag, count);
        }
        FieldInfo fi = fields.getFieldInfo(found);
        TypeInfo type = fi.getTypeInfo(coder.getProject());
        InputStream source = fi.isExtension() ? coder.createNestedStream(stream) : stream;
        AbstractData chosen = choice.createInstance(found + 1);
        if (type.getTags() == null || type.getTags().count() == 0)
        {
            // an untagged CHOICE: the tag read belongs to its alternative
            OerChoice inner = (OerChoice)coder.primitive(chosen);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceField(fi.getFieldName(), type.getASN1TypeName(), "CHOICE"));
            chosen = inner.decodeChosen(coder, source, (Choice)chosen, (ChoiceInfo)type, tag);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceEndItem());
        }
        else
        {
            chosen = coder.decodeValue(source, chosen, type, fi, found);
        }
        if (fi.isExtension())
            coder.completeWrappedEncoding((NestedInputStream)source, type, fi, found);
        choice.setChosenValue(chosen);
        choice.setChosenFlag(found + 1);
        return choice;
    }

    /**
     * Writes an alternative that the type does not know; only a relay-safe CHOICE holds one.
     */
    int encodeUnknownExtension(OerCoder coder, Choice choice, OutputStream stream) throws Exception
    {
        throw new EncoderException(ExceptionDescriptor._bad_choice, (String)null, choice.getChosenFlag());
    }

    /**
     * Skips an alternative that the type does not know, whose tag was just read; the choice is
     * left with a chosen flag past its alternatives and no value.
     */
    AbstractData decodeUnknownExtension(OerCoder coder, InputStream stream, Choice choice, short tag,
        int count) throws Exception
    {
        if (coder.tracingEnabled())
            coder.trace(new OerTraceField("unknown-extension " + OerCoder.formatTag(tag), null, "UNKNOWN EXTENSION"));
        OerByteArray.skipByteArray(stream, coder, true);
        if (coder.tracingEnabled())
            coder.trace(new OerTraceEndItem());
        choice.setChosenValue(null);
        choice.setChosenFlag(count + 1);
        return choice;
    }

    /**
     * Whether a value of the type can start with the tag: the type's outermost tag, or for an
     * untagged CHOICE the tag of one of its alternatives.
     */
    static boolean hasTag(OerCoder coder, TypeInfo type, short tag) throws MetadataException
    {
        Tags tags = type.getTags();
        if (tags != null && tags.count() > 0)
            return tags.getTag(0) == tag;
        if (!(type instanceof ChoiceInfo))
            return false;
        Fields fields = ((ChoiceInfo)type).getFields();
        for (int i = 0; i < fields.count(coder.getProject()); i++)
        {
            FieldInfo fi = fields.getFieldInfo(i);
            if (!fi.isRemoved() && hasTag(coder, fi.getTypeInfo(coder.getProject()), tag))
                return true;
        }
        return false;
    }
}
