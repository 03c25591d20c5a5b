package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * SEQUENCE (and the types encoded as one: EXTERNAL, EMBEDDED PDV, CHARACTER STRING, INSTANCE OF):
 * constructed form holding the encodings of the present components in field order (X.690 8.9).
 * Decoding matches each element's tag to the next fields in order, so absent optional fields are
 * skipped; an element that matches no field is an unknown extension of an extensible type.
 */
public class BerSequence extends BerPrimitive {

    static BerSequence c_primitive = new BerSequence();

    protected BerSequence() {
    }

    boolean isConstructed(AbstractData value) {
        return true;
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        AbstractCollection coll = (AbstractCollection) src;
        try {
            CollectionInfo ci = (CollectionInfo) info;
            Fields fields = ci.getFields();
            int count = fields.count();
            if (ci.isExtensible())
                checkExtensions(coll, fields);
            boolean definite = coder.usingDefiniteLength();
            long written = 0;
            // With definite lengths the output is built back to front, so the fields go last to
            // first, unknown extensions (which follow the known fields) before them, and each
            // field name is traced after its value, since those events are replayed in reverse.
            if (definite)
                written += encodeUnknownExtensions(coder, src, out);
            for (int k = 0; k < count; k++) {
                FieldInfo fi = fields.getFieldInfo(definite ? count - k - 1 : k);
                int id = fi.getFieldId();
                if (fi.isRemoved())
                    continue;
                if ((fi.isOptional() || fi.isExtension()) && !coll.componentIsPresent(id))
                    continue;
                if (needSkipField(coll, fi))
                    continue;
                AbstractData component = coll.getComponent(id);
                if (component == null)
                    throw new EncoderException(ExceptionDescriptor._mandatory_field, (String) null,
                            "field '" + fi.getFieldName() + "'");
                if (!definite && coder.tracingEnabled())
                    coder.trace(new BerTraceField(fi.getFieldName()));
                written += coder.encodeValue(component, fi.getTypeInfo(), out, fi, -1);
                if (definite && coder.tracingEnabled())
                    coder.trace(new BerTraceField(fi.getFieldName()));
            }
            if (!definite)
                written += encodeUnknownExtensions(coder, src, out);
            return written;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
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
            long length = coder.getLength();
            long start = src.count();
            boolean[] decoded = new boolean[count];
            int next = 0;
            while (true) {
                if (length >= 0) {
                    long used = src.count() - start;
                    if (used == length)
                        break;
                    if (used > length)
                        throw new DecoderException(ExceptionDescriptor._inconsis_len, (String) null);
                }
                coder.decodeTag(src);
                short tag = coder.getTag();
                coder.decodeLength(src);
                if (tag == 0 && length < 0) {
                    if (coder.getLength() != 0)
                        throw new DecoderException(ExceptionDescriptor._non_std_eoc, (String) null);
                    break;
                }
                int found = -1;
                for (int i = next; i < count; i++) {
                    FieldInfo fi = fields.getFieldInfo(i);
                    if (fi.isRemoved())
                        continue;
                    if (BerChoice.hasTag(fi.getTypeInfo(), tag)) {
                        found = i;
                        break;
                    }
                    if (!fi.isOptional() && !fi.isExtension() && !coder.relaxedDecodingEnabled())
                        break;
                }
                if (found < 0) {
                    if (!ci.isExtensible())
                        throw new DecoderException(ExceptionDescriptor._tag_mismatch, (String) null,
                                BerCoder.formatTag(tag));
                    // an element this version of the type does not know
                    skipContents(coder, src, coll);
                    next = count;
                    continue;
                }
                FieldInfo fi = fields.getFieldInfo(found);
                int id = fi.getFieldId();
                if (coder.tracingEnabled())
                    coder.trace(new BerTraceField(fi.getFieldName()));
                AbstractData component = coll.createInstance(id);
                component = coder.decodeValue(component, fi.getTypeInfo(), src, fi, -1, true);
                coll.setComponent(component, id);
                decoded[found] = true;
                next = found + 1;
            }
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
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * Checks the extension additions before encoding: an absent mandatory addition may not be
     * followed by a present one, since the additions are defined in order.
     */
    protected void checkExtensions(AbstractCollection coll, Fields fields)
            throws EncoderException, MetadataException {
        String missing = null;
        for (int i = 0; i < fields.count(); i++) {
            FieldInfo fi = fields.getFieldInfo(i);
            if (!fi.isExtension() || fi.isRemoved())
                continue;
            boolean present = coll.componentIsPresent(fi.getFieldId());
            if (present && missing != null)
                throw new EncoderException(ExceptionDescriptor._mandatory_field, (String) null,
                        "field '" + missing + "'");
            if (!present && !fi.isOptional() && !fi.hasDefault() && missing == null)
                missing = fi.getFieldName();
        }
    }

    /**
     * Writes the unknown extensions a relay-safe value received, unchanged, when this coder's
     * rules are the ones they were decoded with.
     */
    protected long encodeUnknownExtensions(BerCoder coder, AbstractData src, OutputStream out)
            throws EncoderException, IOException {
        AbstractCollection coll = (AbstractCollection) src;
        if (!(src instanceof RelaySafe) || !checkUnknownExtensions(coll))
            return 0;
        RelaySafe rs = (RelaySafe) src;
        String relayID = rs.getRelayID();
        String coderID = coder.toString();
        if (relayID != coderID)
            throw new EncoderException(ExceptionDescriptor._relay_error, (String) null,
                    "the extension was decoded by the " + relayID + " but is relayed by the " + coderID);
        int n = rs.numberOfUnknownExtensions();
        boolean definite = coder.usingDefiniteLength();
        long written = 0;
        for (int k = 0; k < n; k++) {
            byte[] bytes = rs.getUnknownExtension(definite ? n - k - 1 : k);
            written += coder.writeBytes(bytes, bytes.length, out);
            if (coder.tracingEnabled())
                coder.traceUnknownExtension(bytes);
        }
        return written;
    }

    /**
     * Whether a present field is left out of the encoding; DER leaves out default values.
     */
    protected boolean needSkipField(AbstractCollection coll, FieldInfo fi) {
        return false;
    }

    /**
     * Skips an unknown extension whose tag and length were just read.
     */
    protected void skipContents(BerCoder coder, DecoderInputStream src, AbstractCollection dst)
            throws DecoderException, IOException {
        coder.skipContents(src, true);
    }

    /**
     * Whether the value holds unknown extensions to relay.
     */
    protected boolean checkUnknownExtensions(AbstractCollection dst) {
        return true;
    }

    /**
     * Whether the field holds its default value, compared by value.
     */
    public boolean fieldIsEqualToDefaultValue(AbstractCollection coll, FieldInfo fi) {
        try {
            if (!fi.hasDefault() || !coll.componentIsPresent(fi.getFieldId()))
                return false;
            AbstractData value = coll.getComponent(fi.getFieldId());
            AbstractData dflt = fi.getDefaultValue();
            return value != null && dflt != null && value.equals(dflt);
        } catch (Exception e) {
            return false;
        }
    }

    public void trace(BerCoder coder, String fieldName) {
        coder.trace(new BerTraceField(fieldName));
    }

    public void traceUnknownExtension(BerCoder coder, byte[] bytes) {
        coder.traceUnknownExtension(bytes);
    }

    public void traceHugeUnknownExtension(BerCoder coder, int size) {
        coder.traceHugeUnknownExtension(size);
    }
}
