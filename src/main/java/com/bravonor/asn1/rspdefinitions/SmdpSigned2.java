/*
 * Holds a three-field sequence: a TransactionId in slot 0, a BOOLEAN ccRequiredFlag in slot 1 and
 * an OctetString bppEuiccOtpk in slot 2. The static type info lists the fields in that order, with
 * one tag decoder per field pointing at the matching index. createInstance, initComponents and the
 * accessors use the same indexes. Only bppEuiccOtpk has has and delete methods, and the
 * two-argument constructor leaves it unset. The flag is stored as a BOOLEAN object but can also be
 * read and written as a plain boolean.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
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

public class SmdpSigned2 extends Sequence {
    /**
     * TransactionId's field info carries a size constraint with bounds 1 and 16; setTransactionId
     * stores its argument without checking them.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]{16}),
            new QName("com.bravonor.asn1.rspdefinitions", "SmdpSigned2"),
            new QName("RSPDefinitions", "SmdpSigned2"), 798743, null,
            new FieldsList(new SequenceFieldInfo[]{new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32768}), new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"), new QName("RSPDefinitions", "TransactionId"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "transactionId", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "BOOLEAN")), "ccRequiredFlag", 1, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{16457}), new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739, null, null)), "bppEuiccOtpk", 2, 3, null)}), 0,
            new TagDecoders(new TagDecoder[]{
                    new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) -32768, 0)}),
                    new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 1, 1)}),
                    new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16457, 2)})}), 0);

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public SmdpSigned2() {
        // All three slots start null.
        mComponents = new AbstractData[3];
    }

    public void initComponents() {
        mComponents[0] = new TransactionId();
        mComponents[1] = new BOOLEAN();
        mComponents[2] = new OctetString();
    }

    /**
     * Follows the field order 0, 1, 2; any other index throws InternalError.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new TransactionId();
            case 1:
                return new BOOLEAN();
            case 2:
                return new OctetString();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public TransactionId getTransactionId() {
        return (TransactionId) mComponents[0];
    }

    public void setTransactionId(TransactionId value) {
        mComponents[0] = value;
    }

    /**
     * Unwraps the BOOLEAN in slot 1. While that slot is still null, as after the no-argument
     * constructor, this throws NullPointerException rather than returning false.
     */
    public boolean getCcRequiredFlag() {
        return ((BOOLEAN) mComponents[1]).booleanValue();
    }

    /**
     * Wraps the value in a new BOOLEAN and replaces slot 1, so a BOOLEAN passed to an earlier call
     * is left as it was.
     */
    public void setCcRequiredFlag(boolean value) {
        this.setCcRequiredFlag(new BOOLEAN(value));
    }

    public void setCcRequiredFlag(BOOLEAN value) {
        mComponents[1] = value;
    }

    /**
     * A plain cast of slot 2 that does no presence check, so it returns null when the field was
     * never set.
     */
    public OctetString getBppEuiccOtpk() {
        return (OctetString) mComponents[2];
    }

    public void setBppEuiccOtpk(OctetString value) {
        mComponents[2] = value;
    }

    /**
     * Asks the base class about index 2 instead of testing the slot for null.
     */
    public boolean hasBppEuiccOtpk() {
        return this.componentIsPresent(2);
    }

    public void deleteBppEuiccOtpk() {
        this.setComponentAbsent(2);
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public SmdpSigned2(TransactionId transactionId, BOOLEAN ccRequiredFlag, OctetString bppEuiccOtpk) {
        this();
        this.setTransactionId(transactionId);
        this.setCcRequiredFlag(ccRequiredFlag);
        this.setBppEuiccOtpk(bppEuiccOtpk);
    }

    /**
     * Wraps the flag and delegates to the three-argument constructor, so both overloads set the
     * fields the same way.
     */
    public SmdpSigned2(TransactionId transactionId, boolean ccRequiredFlag, OctetString bppEuiccOtpk) {
        this(transactionId, new BOOLEAN(ccRequiredFlag), bppEuiccOtpk);
    }

    /**
     * Leaves slot 2 null, for a value built without bppEuiccOtpk; the flag goes through the
     * boolean overload of the setter.
     */
    public SmdpSigned2(TransactionId transactionId, boolean ccRequiredFlag) {
        this();
        this.setTransactionId(transactionId);
        this.setCcRequiredFlag(ccRequiredFlag);
    }
}
