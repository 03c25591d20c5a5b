package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractOpenType;
import com.obvivia.asn1.Null;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * SEQUENCE and SET (and the types encoded as one: EXTERNAL, EMBEDDED PDV, CHARACTER STRING,
 * INSTANCE OF): a JSON object with a member per present component, keyed by its identifier, in
 * field order (X.697). Decoding takes the members in any order; a member the type does not know
 * is skipped when the type is extensible.
 */
public class JsonSequence extends JsonPrimitive {

    static JsonSequence c_primitive = new JsonSequence();

    protected JsonSequence() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        AbstractCollection coll = (AbstractCollection) data;
        try {
            Fields fields = ((CollectionInfo) info).getFields();
            boolean first = true;
            writer.beginObject();
            for (int i = 0; i < fields.count(); i++) {
                FieldInfo fi = fields.getFieldInfo(i);
                if (fi.isRemoved()) {
                    continue;
                }
                int id = fi.getFieldId();
                boolean mayBeAbsent = fi.isOptional() || fi.isExtension() || fi.hasDefault();
                AbstractData component = (!mayBeAbsent || coll.componentIsPresent(id))
                        ? coll.getComponent(id) : null;
                if (component == null) {
                    if (!mayBeAbsent) {
                        throw new EncoderException(ExceptionDescriptor._mandatory_field, (String) null,
                                "field '" + fi.getFieldName() + "'");
                    }
                    // an absent component is written as null only on request, and never for a
                    // NULL type, whose value is null itself
                    if (!coder.isEncodingOfAbsentComponentsEnabled()
                            || coll.createInstance(id) instanceof Null) {
                        continue;
                    }
                } else if (!coder.isEncodingOfImpliedValuesEnabled() && isDefaultValue(coll, fi)) {
                    continue;
                }
                if (!first) {
                    writer.writeSeparator();
                }
                first = false;
                writer.encodeKey(fi.getFieldName());
                if (component == null) {
                    writer.writeNull();
                } else {
                    coder.encodeValue(component, writer, fi.getTypeInfo(), fi, -1);
                }
            }
            encodeUnknownExtensions(coder, coll, writer, first);
            writer.endObject();
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        AbstractCollection coll = (AbstractCollection) data;
        try {
            CollectionInfo ci = (CollectionInfo) info;
            Fields fields = ci.getFields();
            int count = fields.count();
            boolean[] decoded = new boolean[count];
            coder.decodeObject(reader);
            for (boolean more = coder.hasMoreProperties(reader, true); more;
                 more = coder.hasMoreProperties(reader, false)) {
                String key = coder.nextProperty(reader);
                int found = -1;
                for (int i = 0; i < count; i++) {
                    FieldInfo fi = fields.getFieldInfo(i);
                    if (!fi.isRemoved() && fi.getFieldName().equals(key)) {
                        found = i;
                        break;
                    }
                }
                if (found < 0) {
                    if (!ci.isExtensible()) {
                        throw new DecoderException(ExceptionDescriptor._xml_unknown_field, (String) null, key);
                    }
                    // a member this version of the type does not know
                    decodeUnknownMember(coder, coll, key, reader);
                    continue;
                }
                FieldInfo fi = fields.getFieldInfo(found);
                if (decoded[found]) {
                    throw new DecoderException(ExceptionDescriptor._field_repeat, (String) null,
                            "field '" + key + "'");
                }
                decoded[found] = true;
                int id = fi.getFieldId();
                AbstractData component = coll.createInstance(id);
                if (!(component instanceof Null) && !(component instanceof AbstractOpenType)
                        && coder.isNullValue(reader)) {
                    // an absent component written as null
                    decoded[found] = false;
                    continue;
                }
                component = coder.decodeValue(reader, component, fi.getTypeInfo(), fi, -1);
                coll.setComponent(component, id);
            }
            for (int i = 0; i < count; i++) {
                if (decoded[i]) {
                    continue;
                }
                FieldInfo fi = fields.getFieldInfo(i);
                if (fi.isRemoved() || fi.isOptional() || fi.isExtension() || fi.hasDefault()) {
                    coll.setComponentAbsent(fi.getFieldId());
                    continue;
                }
                throw new DecoderException(ExceptionDescriptor._mandatory_field, (String) null,
                        "field '" + fi.getFieldName() + "'");
            }
            return coll;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * Whether the present component holds its DEFAULT value, compared by value.
     */
    protected boolean isDefaultValue(AbstractCollection coll, FieldInfo fi) {
        AbstractData dflt = fi.getDefaultValue();
        return dflt != null && dflt.equals(coll.getComponent(fi.getFieldId()));
    }

    /**
     * Writes the members a relay-safe value kept from decoding; first tells whether no member
     * was written yet. Returns whether still none was written.
     */
    protected boolean encodeUnknownExtensions(JsonCoder coder, AbstractCollection coll, JsonWriter writer,
                                              boolean first) throws EncoderException, IOException {
        return first;
    }

    /**
     * Reads the value of a member the type does not know, whose key was just read; it is skipped.
     */
    protected void decodeUnknownMember(JsonCoder coder, AbstractCollection coll, String key, JsonReader reader)
            throws DecoderException, IOException {
        coder.skipValue(reader);
    }
}
