/*
 * Encodes and decodes SEQUENCE values as one child element per component, and serves as the base
 * for SET and the relay-safe variants through four hooks: encodingOrder picks the write order,
 * encodeUnknownExtensions appends kept unknown elements, anyOrder lets decoding match fields in
 * any order, and unknownElement handles an element that names no field. Encoding opens one
 * indentation level only when the first element is written and closes it at the end. Decoding
 * reads tags until the enclosing end tag, sets each matched component once, then checks that every
 * mandatory component is present.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * SEQUENCE: one element per present component, named by the field, in the order of the fields.
 * Canonical XER leaves out a component equal to its DEFAULT value. A decoder of an extensible
 * type passes over elements it does not know.
 */
class XerSequence extends XerPrimitive {
    static final XerSequence c_primitive = new XerSequence();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        AbstractCollection value = (AbstractCollection) data;
        try {
            Fields fields = ((CollectionInfo) ti).getFields();
            // These are positions in the field list, not field ids; the base order is the declared
            // one.
            int[] order = encodingOrder(coder, fields);
            boolean any = false;
            for (int k = 0; k < order.length; k++) {
                FieldInfo fi = fields.getFieldInfo(order[k]);
                if (fi.isRemoved())
                    continue;
                int id = fi.getFieldId();
                if (!value.componentIsPresent(id)) {
                    // An absent component is allowed only if it is OPTIONAL or an extension; a
                    // missing mandatory one ends the encoding with the field's name.
                    if (!fi.isOptional() && !fi.isExtension())
                        throw new EncoderException(ExceptionDescriptor._mandatory_field, null, fi.getFieldName());
                    continue;
                }
                AbstractData component = value.getComponent(id);
                // Only canonical XER drops a component equal to its DEFAULT; basic XER still
                // writes it.
                if (coder.isCanonical() && fi.hasDefault() && fi.getDefaultValue().abstractEqualTo(component))
                    continue;
                // Indentation starts with the first written element, so a value with no written
                // elements adds no newline or indentation.
                if (!any) {
                    coder.indent();
                    any = true;
                }
                coder.newline(writer);
                if (coder.tracingEnabled())
                    coder.trace(new XerTraceField(fi.getFieldName()));
                coder.encodeValue(component, fi.getTypeInfo(), writer, fi, -1, fi.getFieldName());
            }
            // Passing any tells the hook whether the level is already open; if it writes
            // something, the level is closed just as for known elements.
            any |= encodeUnknownExtensions(coder, value, writer, any);
            if (any) {
                coder.undent();
                coder.newline(writer);
            }
        } catch (MetadataException e) {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * The indexes of the fields in the order their elements are written.
     */
    int[] encodingOrder(XerCoder coder, Fields fields) throws MetadataException {
        int[] order = new int[fields.count()];
        for (int i = 0; i < order.length; i++)
            order[i] = i;
        return order;
    }

    /**
     * Writes the elements of unknown extensions kept by a relay-safe value; whether any was
     * written.
     */
    boolean encodeUnknownExtensions(XerCoder coder, AbstractCollection value, XerWriter writer, boolean indented)
            throws IOException {
        return false;
    }

    /**
     * Whether the elements may come in any order (SET).
     */
    boolean anyOrder() {
        return false;
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        AbstractCollection value = (AbstractCollection) data;
        try {
            Fields fields = ((CollectionInfo) ti).getFields();
            int count = fields.count(coder.getProject());
            // An empty-element tag has no children, but the mandatory check below still runs, so
            // an empty element fails for a type with a mandatory field.
            if (!coder.isEmptyElement()) {
                int next = 0;
                while (true) {
                    String name = coder.decodeTag(reader);
                    if (coder.isEndTag()) {
                        // The end tag is pushed back for the caller that opened the element to
                        // consume.
                        coder.pushBack();
                        break;
                    }
                    int index = -1;
                    // In a SEQUENCE the search starts after the last matched field: with fields a,
                    // b, c, after b has been read next is 2, so a later a is not found and counts
                    // as unknown.
                    for (int i = anyOrder() ? 0 : next; i < count && index < 0; i++) {
                        if (name.equals(fields.getFieldInfo(i).getFieldName()))
                            index = i;
                    }
                    if (index < 0) {
                        if (!ti.isExtensible())
                            throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, name);
                        unknownElement(coder, reader, value);
                        continue;
                    }
                    FieldInfo fi = fields.getFieldInfo(index);
                    int id = fi.getFieldId();
                    if (fi.isRemoved())
                        throw new DecoderException(ExceptionDescriptor._ber_field_removed, null, name);
                    // Each component may appear once; a second element with the same name fails
                    // even in a SET.
                    if (value.componentIsPresent(id))
                        throw new DecoderException(ExceptionDescriptor._field_repeat, null, name);
                    AbstractData component = value.createInstance(id);
                    if (coder.tracingEnabled())
                        coder.trace(new XerTraceField(name));
                    component = coder.decodeValue(component, fi.getTypeInfo(coder.getProject()), reader, fi, -1,
                            name, true);
                    value.setComponent(component, id);
                    next = index + 1;
                }
            }
            // Runs after all elements have been read, so the order in which a SET's elements came
            // does not matter to this check.
            for (int i = 0; i < count; i++) {
                FieldInfo fi = fields.getFieldInfo(i);
                if (!fi.isRemoved() && !fi.isOptional() && !fi.isExtension()
                        && !value.componentIsPresent(fi.getFieldId()))
                    throw new DecoderException(ExceptionDescriptor._field_omit, null, fi.getFieldName());
            }
            return value;
        } catch (MetadataException e) {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * Passes over an element that names no field of an extensible type; the coder has just read
     * its tag.
     */
    void unknownElement(XerCoder coder, XerReader reader, AbstractCollection value)
            throws DecoderException, IOException {
        coder.skipContents(reader, true);
    }
}
