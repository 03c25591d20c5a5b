/*
 * Holds a two-field request: an Iccid in component slot 0 and a UTF8String16 profile nickname in
 * slot 1. The static type info lists both fields in that order, and each tag decoder maps one
 * field's tag to the matching index. createInstance, initComponents and the accessors use the same
 * 0 and 1. After the no-argument constructor both slots are null until the setters or the
 * two-argument constructor fill them.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class SetNicknameRequest extends Sequence {
    /**
     * The nickname's field info carries a size constraint with bounds 0 and 64; setProfileNickname
     * stores its argument without checking these bounds.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]{-32727}),
            new QName("com.bravonor.asn1.rspdefinitions", "SetNicknameRequest"),
            new QName("RSPDefinitions", "SetNicknameRequest"), 798743, null,
            new FieldsList(new SequenceFieldInfo[]{
                    new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "Iccid")), "iccid", 0, 2, null),
                    new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32752}), new QName("com.obvivia.asn1", "UTF8String16"), new QName("builtin", "UTF8String16"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), new INTEGER(64), 0))), null)), "profileNickname", 1, 2, null)}), 0,
            new TagDecoders(new TagDecoder[]{
                    new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16410, 0)}),
                    new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) -32752, 1)})}), 0);

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public SetNicknameRequest() {
        mComponents = new AbstractData[2];
    }

    public void initComponents() {
        // Puts new empty values in both slots, replacing whatever was stored there.
        mComponents[0] = new Iccid();
        mComponents[1] = new UTF8String16();
    }

    /**
     * Index 0 yields an Iccid and index 1 a UTF8String16, matching the field order; any other
     * index throws InternalError.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new Iccid();
            case 1:
                return new UTF8String16();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public Iccid getIccid() {
        return (Iccid) mComponents[0];
    }

    public void setIccid(Iccid value) {
        mComponents[0] = value;
    }

    public UTF8String16 getProfileNickname() {
        return (UTF8String16) mComponents[1];
    }

    public void setProfileNickname(UTF8String16 value) {
        mComponents[1] = value;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }

    /**
     * Delegates to the no-argument constructor so the two-slot array exists before either setter
     * runs.
     */
    public SetNicknameRequest(Iccid iccid, UTF8String16 profileNickname) {
        this();
        this.setIccid(iccid);
        this.setProfileNickname(profileNickname);
    }
}
