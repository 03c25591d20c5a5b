/*
 * Decodes SET values by matching each received element's tag against every field, not only those
 * after the last match, and records in a flag array which fields have been filled. That array lets
 * the loop reject a repeated field and lets the final pass reject a missing mandatory one.
 * Encoding, the skipping of unknown elements and tracing come from BerSequence; only the decode
 * loop differs. The loop ends when the definite length is used up or, for an indefinite length, at
 * the end-of-contents element.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * SET: encoded like a SEQUENCE, in field order (X.690 8.11); the elements may be received in any
 * order, each field at most once.
 */
public class BerSet extends BerSequence {

    static BerSet c_primitive = new BerSet();

    protected BerSet() {
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        AbstractCollection coll = (AbstractCollection) dst;
        try {
            CollectionInfo ci = (CollectionInfo) info;
            Fields fields = ci.getFields();
            int count = fields.count();
            if (!coder.isConstructed())
                throw new DecoderException(ExceptionDescriptor._expec_constr_fnd_prim, (String) null);
            // A negative length stands for the indefinite form; the loop then ends only at an
            // end-of-contents element.
            long length = coder.getLength();
            long start = src.count();
            boolean[] decoded = new boolean[count];
            while (true) {
                if (length >= 0) {
                    // This is the number of octets consumed since the contents began. With length
                    // 10, after elements of 4 and 6 octets it is 10 and the loop stops; an element
                    // that runs on to 12 gives an inconsistent length.
                    long used = src.count() - start;
                    if (used == length)
                        break;
                    if (used > length)
                        throw new DecoderException(ExceptionDescriptor._inconsis_len, (String) null);
                }
                coder.decodeTag(src);
                short tag = coder.getTag();
                coder.decodeLength(src);
                // Tag 0 under an indefinite length is the end-of-contents marker, and it must have
                // a zero length.
                if (tag == 0 && length < 0) {
                    if (coder.getLength() != 0)
                        throw new DecoderException(ExceptionDescriptor._non_std_eoc, (String) null);
                    break;
                }
                int found = -1;
                // Unlike SEQUENCE, the search always restarts at the first field, because the
                // order is free. The first non-removed field whose type accepts the tag is the one
                // chosen.
                for (int i = 0; i < count; i++) {
                    FieldInfo fi = fields.getFieldInfo(i);
                    if (!fi.isRemoved() && BerChoice.hasTag(fi.getTypeInfo(), tag)) {
                        found = i;
                        break;
                    }
                }
                if (found < 0) {
                    if (!ci.isExtensible())
                        throw new DecoderException(ExceptionDescriptor._tag_mismatch, (String) null,
                                BerCoder.formatTag(tag));
                    // An unmatched element of an extensible SET is skipped through the inherited
                    // hook, and later elements may still match any field.
                    skipContents(coder, src, coll);
                    continue;
                }
                FieldInfo fi = fields.getFieldInfo(found);
                // Each field may be received at most once.
                if (decoded[found])
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null,
                            "field '" + fi.getFieldName() + "' repeated");
                int id = fi.getFieldId();
                if (coder.tracingEnabled())
                    coder.trace(new BerTraceField(fi.getFieldName()));
                AbstractData component = coll.createInstance(id);
                component = coder.decodeValue(component, fi.getTypeInfo(), src, fi, -1, true);
                coll.setComponent(component, id);
                decoded[found] = true;
            }
            // Fields never received are marked absent if they are removed, optional, an extension
            // or defaulted; any other field that is missing fails the decode.
            for (int i = 0; i < count; i++) {
                if (decoded[i])
                    continue;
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
            // Every failure, metadata errors included, leaves as a DecoderException.
            throw DecoderException.wrapException(e);
        }
    }
}
