/*
 * Models a two-field ASN.1 SEQUENCE that pairs a TransactionId with a CancelSessionResponse, kept
 * by position in the inherited mComponents array: slot 0 holds the transaction id and slot 1 the
 * response. The constructors size that array, the setters and initComponents fill it, and the
 * typed getters cast the slots back. createInstance and the static c_typeinfo use the same 0 and 1
 * numbering, so a field's slot, its factory case and its metadata entry have to stay aligned.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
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

public class CancelSessionRequestEs9
        extends Sequence {

    public CancelSessionRequestEs9() {
        // Both slots start null, so each getter returns null until a setter or initComponents has
        // run.
        mComponents = new AbstractData[2];
    }

    public CancelSessionRequestEs9(TransactionId transactionId, CancelSessionResponse cancelSessionResponse) {
        mComponents = new AbstractData[2];
        setTransactionId(transactionId);
        setCancelSessionResponse(cancelSessionResponse);
    }

    public void initComponents() {
        mComponents[0] = new TransactionId();
        mComponents[1] = new CancelSessionResponse();
    }

    /**
     * Builds an empty component for a field number: 0 gives a TransactionId and 1 gives a
     * CancelSessionResponse. Any other number throws InternalError, so a new field needs a case
     * here as well as a larger array.
     */
    public AbstractData createInstance(int fieldNumber) {
        switch (fieldNumber) {
        case 0:
            return new TransactionId();

        case 1:
            return new CancelSessionResponse();

        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public TransactionId getTransactionId() {
        return (TransactionId) mComponents[0];
    }

    public void setTransactionId(TransactionId value) {
        mComponents[0] = value;
    }

    public CancelSessionResponse getCancelSessionResponse() {
        return (CancelSessionResponse) mComponents[1];
    }

    public void setCancelSessionResponse(CancelSessionResponse value) {
        mComponents[1] = value;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Field 0 is described inline with a size range of 1 to 16. Field 1 embeds a ChoiceInfo for
     * CancelSessionResponse whose own decoder sends tag -32768 to alternative 0 and -32767 to
     * alternative 1. The outer decoders route tag -32768 to field 0 and -32767 to field 1.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(
            new Tags(new short[] {-32703}),
            new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionRequestEs9"),
            new QName("RSPDefinitions", "CancelSessionRequestEs9"),
            798743,
            null,
            new FieldsList(new SequenceFieldInfo[] {
new SequenceFieldInfo(
new TypeInfoRef(new VectorInfo(
new Tags(new short[] {-32768}),
new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"),
new QName("RSPDefinitions", "TransactionId"),
798739,
new SizeConstraint(
new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))
),
null )),
"transactionId",
0,
2,
null),
new SequenceFieldInfo(
new TypeInfoRef(new ChoiceInfo(
new Tags(new short[] {-32767, -32703}),
new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionResponse"),
new QName("RSPDefinitions", "CancelSessionResponse"),
798743,
null,
new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionResponse")),
0,
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)-32768,0),
new TagDecoderElement((short)-32767,1) } ))),
"cancelSessionResponse",
1,
2,
null) }),
0,
new TagDecoders(new TagDecoder[] {
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)-32768,0) } ),
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)-32767,1) } ) }),
0);
}
