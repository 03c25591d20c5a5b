/*
 * Encodes and decodes a CHOICE as a JSON object with one member. Encoding finds the field at the
 * chosen flag minus one and writes its name as the key, with the value written through the coder.
 * Decoding reads the first key, matches it against the alternatives that are not removed, builds
 * and decodes that alternative, then rejects any further member. Values with no known alternative
 * go through two protected hooks: the encode hook throws, and the decode hook skips the value.
 * Every failure inside encode and decode is rethrown through wrapException.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * CHOICE: a JSON object with one member, keyed by the identifier of the chosen alternative
 * (X.697). The chosen flag counts alternatives from 1.
 */
public class JsonChoice extends JsonPrimitive {

    static JsonChoice c_primitive = new JsonChoice();

    protected JsonChoice() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        Choice choice = (Choice) data;
        try {
            Fields fields = ((ChoiceInfo) info).getFields();
            int flag = choice.getChosenFlag();
            writer.beginObject();
            // Flag 2 with three alternatives picks field index 1; flag 0, a flag past the last
            // alternative or a null value goes to the unknown-alternative path.
            if (flag >= 1 && flag <= fields.count() && choice.getChosenValue() != null) {
                FieldInfo fi = fields.getFieldInfo(flag - 1);
                writer.encodeKey(fi.getFieldName());
                coder.encodeValue(choice.getChosenValue(), writer, fi.getTypeInfo(), fi, -1);
            } else {
                encodeUnknownAlternative(coder, choice, writer);
            }
            writer.endObject();
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        Choice choice = (Choice) data;
        try {
            ChoiceInfo ci = (ChoiceInfo) info;
            Fields fields = ci.getFields();
            int count = fields.count();
            coder.decodeObject(reader);
            // An empty object chooses nothing and fails as a missing alternative.
            if (!coder.hasMoreProperties(reader, true)) {
                throw new DecoderException(ExceptionDescriptor._alternative_notfound, (String) null);
            }
            String key = coder.nextProperty(reader);
            int found = -1;
            for (int i = 0; i < count; i++) {
                FieldInfo fi = fields.getFieldInfo(i);
                // Removed alternatives are not matched even when their name equals the key.
                if (!fi.isRemoved() && fi.getFieldName().equals(key)) {
                    found = i;
                    break;
                }
            }
            if (found >= 0) {
                FieldInfo fi = fields.getFieldInfo(found);
                // The instance and the flag use the one-based number, so found index 0 becomes
                // flag 1.
                AbstractData value = choice.createInstance(found + 1);
                value = coder.decodeValue(reader, value, fi.getTypeInfo(), fi, -1);
                choice.setChosenValue(value);
                choice.setChosenFlag(found + 1);
            } else if (ci.isExtensible()) {
                // an alternative this version of the type does not know
                decodeUnknownAlternative(coder, choice, count, key, reader);
            } else {
                throw new DecoderException(ExceptionDescriptor._alternative_notfound, (String) null, key);
            }
            // After the one member, a second key fails even when the first key was unknown and
            // skipped.
            if (coder.hasMoreProperties(reader, false)) {
                throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                        ": a CHOICE value has one member only");
            }
            return choice;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * Writes the member of a value that has no known alternative chosen; fails with _bad_choice.
     */
    protected void encodeUnknownAlternative(JsonCoder coder, Choice choice, JsonWriter writer)
            throws EncoderException, IOException {
        throw new EncoderException(ExceptionDescriptor._bad_choice, (String) null, choice.getChosenFlag());
    }

    /**
     * Reads the value of an alternative the type does not know, whose key was just read; it is
     * skipped and the value chooses no known alternative.
     */
    protected void decodeUnknownAlternative(JsonCoder coder, Choice choice, int count, String key,
                                            JsonReader reader) throws DecoderException, IOException {
        coder.skipValue(reader);
        choice.setChosenValue(null);
        // The flag lies one past the last known alternative, for example 4 for three alternatives,
        // so a later encode of this value takes the unknown-alternative path.
        choice.setChosenFlag(count + 1);
    }
}
