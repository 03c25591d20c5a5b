/*
 * Decodes a SET in two steps. It first takes any attributes of the start tag, then matches each
 * child element to a field by element name and namespace, in whatever order the elements arrive. A
 * bit set records the fields already seen so that repeats are rejected. verifyFieldsPresence runs
 * once the closing tag is reached. Encoding comes from EXerCollection unchanged.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;
import com.obvivia.metadata.XTags;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * SET: written like a SEQUENCE; a decoder takes the elements in any order, and attributes as
 * the fields that are ATTRIBUTEs.
 */
final class EXerSet extends EXerCollection
{
    static EXerPrimitive c_primitive = new EXerSet();

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        try {
            AbstractCollection set = (AbstractCollection) value;
            CollectionInfo info = (CollectionInfo) typeInfo;
            Fields fields = info.getFields();
            int count = fields.count(coder.getProject());
            BitSet present = new BitSet(count);
            // Attributes are read only when the start tag carries at least one.
            if (coder.mTag != null && coder.mTag.numberOfAttributes() > 0)
                decodeAttributes(coder, set, info, reader, null, present);
            if (!coder.isEmptyContent()) {
                while (true) {
                    ETokenizer.Tag tag = coder.decodeTag(reader);
                    // The end tag is pushed back so that the caller, which reads the element's own
                    // tags, can consume it.
                    if (coder.isEndTag()) {
                        coder.pushbackToken();
                        break;
                    }
                    int index = -1;
                    // Fields encoded as attributes are skipped, because they can never match a
                    // child element. The namespace is compared by reference, so it must be the
                    // same XNamespace object that the tag holds.
                    for (int i = 0; i < count && index < 0; i++) {
                        FieldInfo fi = fields.getFieldInfo(i);
                        TypeInfo ti = fi.getTypeInfo(coder.getProject());
                        XTags x = coder.getXERInstructions(ti);
                        if (x != null && (x.isAttribute() || x.isAnyAttributes()))
                            continue;
                        XNamespace ns = coder.getElementNamespace(ti);
                        if (coder.getElementName(ti, false, fi.getFieldName()).equals(tag.getLocalName())
                            && ns == tag.getNamespace())
                            index = i;
                    }
                    if (index < 0) {
                        // An unmatched element is an error unless the type is extensible, in which
                        // case the element's whole contents are skipped.
                        if (!info.isExtensible())
                            throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, tag.getName());
                        coder.skipContents(reader, true);
                        continue;
                    }
                    FieldInfo fi = fields.getFieldInfo(index);
                    if (fi.isRemoved())
                        throw new DecoderException(ExceptionDescriptor._ber_field_removed, null, fi.getFieldName());
                    // A second element for a field already seen is rejected instead of overwriting
                    // the first.
                    if (present.get(index))
                        throw new DecoderException(ExceptionDescriptor._field_repeat, null, fi.getFieldName());
                    present.set(index);
                    if (coder.tracingEnabled())
                        coder.trace(new EXerTraceField(fi.getFieldName()));
                    AbstractData component = set.createInstance(fi.getFieldId());
                    component = coder.decodeValue(component, fi.getTypeInfo(coder.getProject()), reader, fi, -1,
                        tag, true);
                    set.setComponent(component, fi.getFieldId());
                }
            }
            // This also runs after an empty element, so a SET with no children still goes through
            // the presence check.
            verifyFieldsPresence(coder, set, fields, false);
            return set;
        } catch (MetadataException e) {
            // Metadata failures from field lookups are wrapped as decoder errors.
            throw DecoderException.wrapException(e);
        }
    }
}
