/*
 * Models a three-component ASN.1 sequence. It holds a transaction id, an octet-string field
 * euiccOtpk and an Octet32 hashCc in the inherited mComponents array at fixed slots 0, 1 and 2.
 * Getters and setters cast or assign those slots directly. createInstance returns a fresh value
 * for a given slot index, and the static SequenceInfo records each field's tags, names and
 * position. Slots start out null, so callers either use a field constructor or call initComponents
 * or the setters after the no-argument constructor.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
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

public class EUICCSigned2
        extends Sequence {

    /**
     * Built once in the static block and returned by both getTypeInfo and getStaticTypeInfo, so
     * every instance shares the same metadata object.
     */
    private static final SequenceInfo c_typeinfo;

    public EUICCSigned2() {
        // One slot per field, all null until initComponents or the setters fill them.
        mComponents = new AbstractData[3];
    }

    /**
     * Puts a fresh empty value in every slot, including hashCc, and replaces anything already
     * stored.
     */
    public void initComponents() {
        mComponents[0] = new TransactionId();
        mComponents[1] = new OctetString();
        mComponents[2] = new Octet32();
    }

    public EUICCSigned2(TransactionId transactionId, OctetString euiccOtpk, Octet32 hashCc) {
        mComponents = new AbstractData[3];
        setTransactionId(transactionId);
        setEuiccOtpk(euiccOtpk);
        setHashCc(hashCc);
    }

    /**
     * Leaves slot 2 unset, so getHashCc returns null on the object this builds.
     */
    public EUICCSigned2(TransactionId transactionId, OctetString euiccOtpk) {
        mComponents = new AbstractData[3];
        setTransactionId(transactionId);
        setEuiccOtpk(euiccOtpk);
    }

    /**
     * Valid indexes are 0 to 2, matching the slot order and the field indexes in the static block;
     * any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new TransactionId();
            case 1:
                return new OctetString();
            case 2:
                return new Octet32();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public TransactionId getTransactionId() {
        return ((TransactionId) mComponents[0]);
    }

    public void setTransactionId(TransactionId value) {
        mComponents[0] = value;
    }

    public OctetString getEuiccOtpk() {
        return ((OctetString) mComponents[1]);
    }

    public void setEuiccOtpk(OctetString value) {
        mComponents[1] = value;
    }

    /**
     * Returns null when hashCc was never set, for example after the two-argument constructor.
     */
    public Octet32 getHashCc() {
        return ((Octet32) mComponents[2]);
    }

    public void setHashCc(Octet32 value) {
        mComponents[2] = value;
    }

    /**
     * Presence is decided by the inherited componentIsPresent on slot 2, not by a null check here;
     * deleteHashCc is its counterpart. hashCc is the only component with has and delete accessors.
     */
    public boolean hasHashCc() {
        return componentIsPresent(2);
    }

    public void deleteHashCc() {
        setComponentAbsent(2);
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    static {
        // _tags16 and _tags17 are attached to the first two fields below, and _tags19 to the
        // sequence itself.
        short[] _tag0 = {
                -32768
        };
        Tags _tags16 = new Tags(_tag0);

        short[] _tag1 = {
                16457
        };
        Tags _tags17 = new Tags(_tag1);

        short[] _tag2 = {
                4
        };
        Tags _tags18 = new Tags(_tag2);

        short[] _tag3 = {
                16
        };
        Tags _tags19 = new Tags(_tag3);

        // transactionId carries inline vector metadata at field index 0, with a size range from 1
        // to 16 built from AbstractBounds.
        SequenceFieldInfo _rep0 = new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(_tags16, new QName(
                "com.bravonor.asn1.rspdefinitions", "TransactionId"), new QName("RSPDefinitions", "TransactionId"),
                798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16),
                0))), null)), "transactionId", 0, 2, null);

        // euiccOtpk is described as a builtin OCTET STRING at field index 1, with its own tag set
        // and a null size constraint.
        SequenceFieldInfo _rep1 = new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(_tags17, new QName(
                "com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739, null, null)),
                "euiccOtpk", 1, 2, null);

        // hashCc's type is referenced only by the qualified name of Octet32 rather than being
        // built inline, so this string must follow any rename of that class.
        SequenceFieldInfo _rep2 = new SequenceFieldInfo(new TypeInfoRef(new QName(
                "com.bravonor.asn1.rspdefinitions", "Octet32")), "hashCc", 2, 3, null);

        SequenceFieldInfo[] _fields = {
                _rep0, _rep1, _rep2
        };
        FieldsList _fieldsList = new FieldsList(_fields);

        // There is one decoder per field, in field order, and each maps a tag value to the field
        // index it selects. For example, 16457 selects index 1, euiccOtpk, which is the same value
        // given to that field's tags above.
        TagDecoderElement[] _decoders0 = {
                new TagDecoderElement((short) -32768, 0)
        };

        TagDecoderElement[] _decoders1 = {
                new TagDecoderElement((short) 16457, 1)
        };

        TagDecoderElement[] _decoders2 = {
                new TagDecoderElement((short) 4, 2)
        };

        TagDecoder[] _de = {
                new TagDecoder(_decoders0), new TagDecoder(_decoders1), new TagDecoder(_decoders2)
        };
        TagDecoders _tagDecoders = new TagDecoders(_de);

        // Joins the sequence's own tags, its Java and ASN.1 names, the field list and the
        // per-field tag decoders into the single shared SequenceInfo.
        c_typeinfo = new SequenceInfo(_tags19, new QName("com.bravonor.asn1.rspdefinitions", "EUICCSigned2"),
                new QName("RSPDefinitions", "EUICCSigned2"), 798743, null, _fieldsList, 0, _tagDecoders, 0);
    }

}
