/*
 * Holds the error answer to a download preparation as a two-field sequence made of a transaction
 * identifier and a download error code. Both fields sit in fixed slots of the inherited
 * mComponents array. The constructors, accessors, initComponents and createInstance all use slot 0
 * for the identifier and slot 1 for the code, matching the field list in c_typeinfo.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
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

public class PrepareDownloadResponseError extends Sequence {


    /**
     * The transactionId metadata is inline, with tag -32768 and a size constraint whose bounds are
     * 1 and 16. The tag decoders expect tag -32768 first as field 0, then tag 2 as field 1.
     * Neither field has presence or delete methods.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]{16}),
            new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadResponseError"),
            new QName("RSPDefinitions", "PrepareDownloadResponseError"), 798743,
            null, new FieldsList((new SequenceFieldInfo[]{
            new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32768}),
                    new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"),
                    new QName("RSPDefinitions", "TransactionId"),
                    798739, new SizeConstraint(new ValueRangeConstraint(
                    new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)),
                    "transactionId", 0, 2, null),
            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "DownloadErrorCode")),
                    "downloadErrorCode", 1, 2, null)})), 0, new
            TagDecoders(new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{
            new TagDecoderElement((short) -32768, 0)}),
            new TagDecoder(new TagDecoderElement[]{
                    new TagDecoderElement((short) 2, 1)})}), 0);

    /**
     * Allocates two slots, both null until set, decoded, or filled by initComponents.
     */
    public PrepareDownloadResponseError() {
        mComponents = new AbstractData[2];
    }

    /**
     * Stores both references as given; this constructor checks neither the identifier's size nor
     * the code's value.
     */
    public PrepareDownloadResponseError(
            com.bravonor.asn1.rspdefinitions.TransactionId id,
            com.bravonor.asn1.rspdefinitions.DownloadErrorCode code) {
        mComponents = new AbstractData[2];
        setTransactionId(id);
        setDownloadErrorCode(code);
    }

    /**
     * Fills both slots with new empty objects, replacing any current values.
     */
    public void initComponents() {
        mComponents[0] = new com.bravonor.asn1.rspdefinitions.TransactionId();
        mComponents[1] = new com.bravonor.asn1.rspdefinitions.DownloadErrorCode();
    }

    /**
     * The index is the zero-based slot, and anything other than 0 or 1 throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new com.bravonor.asn1.rspdefinitions.TransactionId();
            case 1:
                return new com.bravonor.asn1.rspdefinitions.DownloadErrorCode();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Casts slot 0 directly, and returns null if it was never set.
     */
    public com.bravonor.asn1.rspdefinitions.TransactionId getTransactionId() {
        return (com.bravonor.asn1.rspdefinitions.TransactionId) mComponents[0];
    }

    public void setTransactionId(com.bravonor.asn1.rspdefinitions.TransactionId id) {
        mComponents[0] = id;
    }

    /**
     * Reads slot 1 without a presence check.
     */
    public com.bravonor.asn1.rspdefinitions.DownloadErrorCode getDownloadErrorCode() {
        return (com.bravonor.asn1.rspdefinitions.DownloadErrorCode) mComponents[1];
    }

    public void setDownloadErrorCode(com.bravonor.asn1.rspdefinitions.DownloadErrorCode code) {
        mComponents[1] = code;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}
