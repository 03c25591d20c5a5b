/*
 * Models a two-field ASN.1 SEQUENCE that holds a transaction id and a prepared-download response
 * in slots 0 and 1 of the inherited mComponents array. The constructors size that array to two.
 * The typed accessors read and write the slots by fixed index. createInstance hands out empty
 * field objects by the same index so that decoding can fill them. The static c_typeinfo records
 * the tags, the field names and the size bound on the transaction id, and both the instance getter
 * and the static getter return it.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;

public class GetBoundProfilePackageRequest extends Sequence
{
    /**
     * Both slots stay null here; a getter returns null until initComponents or a setter fills the
     * slot.
     */
    public GetBoundProfilePackageRequest()
    {
        mComponents = new AbstractData[2];
    }

    /**
     * Arguments are stored as given, so a null argument leaves its slot null.
     */
    public GetBoundProfilePackageRequest(TransactionId transactionId, PrepareDownloadResponse prepareDownloadResponse)
    {
        mComponents = new AbstractData[2];
        setTransactionId(transactionId);
        setPrepareDownloadResponse(prepareDownloadResponse);
    }

    /**
     * Overwrites both slots with fresh empty instances, which discards any values set earlier.
     */
    public void initComponents()
    {
        mComponents[0] = new TransactionId();
        mComponents[1] = new PrepareDownloadResponse();
    }

    /**
     * The index must follow the field order in c_typeinfo's FieldsList, where 0 is transactionId
     * and 1 is prepareDownloadResponse; any other index, such as 2, throws InternalError instead
     * of returning null.
     */
    public AbstractData createInstance(int componentIndex)
    {
        switch(componentIndex)
        {
            case 0:return new TransactionId();
            case 1:return new PrepareDownloadResponse();
            default:throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public TransactionId getTransactionId()
    {
        // The cast cannot fail for values placed by the typed setter or by initComponents, because
        // slot 0 only receives a TransactionId or null.
        return (TransactionId)mComponents[0];
    }

    public void setTransactionId(TransactionId transactionId)
    {
        mComponents[0] = transactionId;
    }

    public PrepareDownloadResponse getPrepareDownloadResponse()
    {
        return (PrepareDownloadResponse)mComponents[1];
    }

    public void setPrepareDownloadResponse(PrepareDownloadResponse prepareDownloadResponse)
    {
        mComponents[1] = prepareDownloadResponse;
    }

    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Field 0 carries a SizeConstraint whose bounds run from 1 to 16. Each per-field TagDecoder
     * maps the same tag that appears in that field's type description to the field's index. An
     * element carrying the first field's tag is therefore routed to index 0 and built through
     * createInstance(0).
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32710
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageRequest"), new com.obvivia.metadata.QName("RSPDefinitions", "GetBoundProfilePackageRequest"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
        new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[] {
            -32768
        }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "TransactionId"), new com.obvivia.metadata.QName("RSPDefinitions", "TransactionId"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "transactionId", 0, 2, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.ChoiceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32735
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadResponse"), new com.obvivia.metadata.QName("RSPDefinitions", "PrepareDownloadResponse"), 798743, null, new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadResponse")), 0, new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
        new com.obvivia.metadata.TagDecoderElement((short)-32768, 0), new com.obvivia.metadata.TagDecoderElement((short)-32767, 1)
    }))), "prepareDownloadResponse", 1, 2, null)
}), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
        new com.obvivia.metadata.TagDecoderElement((short)-32768, 0)
    }), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
        new com.obvivia.metadata.TagDecoderElement((short)-32735, 1)
    })
}), 0);

}
