/*
 * Models a three-part sequence of transaction id, profile metadata request and prepare-download
 * request, kept in a three-slot component array inherited from Sequence. Constructors and setters
 * place values by fixed index, and initComponents and createInstance build empty elements for
 * those same indices. The shared static c_typeinfo gives each field's name, type and tag. The
 * index order must stay the same across the array, the switch and the metadata, or values land in
 * the wrong field.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class AuthenticateClientOk extends com.obvivia.asn1.Sequence
{

    /**
     * Slots start as null. The getters cast and return them unchanged, so a read before any set
     * yields null.
     */
    public AuthenticateClientOk()
    {
        mComponents = new com.obvivia.asn1.AbstractData[3];
    }

    /**
     * Arguments are stored by reference in slot order 0, 1, 2, and a null argument leaves that
     * slot null.
     */
    public AuthenticateClientOk(com.bravonor.asn1.rspdefinitions.TransactionId transactionId, com.bravonor.asn1.rspdefinitions.StoreMetadataRequest profileMetaData, com.bravonor.asn1.rspdefinitions.PrepareDownloadRequest prepareDownloadRequest)
    {
        mComponents = new com.obvivia.asn1.AbstractData[3];
        setTransactionId(transactionId);
        setProfileMetaData(profileMetaData);
        setPrepareDownloadRequest(prepareDownloadRequest);
    }

    /**
     * Overwrites all three slots with new empty elements and discards any values passed to the
     * constructor or setters.
     */
    public void initComponents()
    {
        mComponents[0] = new TransactionId();
        mComponents[1] = new StoreMetadataRequest();
        mComponents[2] = new PrepareDownloadRequest();
    }

    /**
     * Indices 0 to 2 match the field indices in c_typeinfo. Index 3 or a negative index throws
     * InternalError.
     */
    public com.obvivia.asn1.AbstractData createInstance(int index)
    {
        switch(index)
        {
        case 0:
            return new TransactionId();

        case 1:
            return new StoreMetadataRequest();

        case 2:
            return new PrepareDownloadRequest();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public com.bravonor.asn1.rspdefinitions.TransactionId getTransactionId()
    {
        return (TransactionId)mComponents[0];
    }

    public void setTransactionId(com.bravonor.asn1.rspdefinitions.TransactionId value)
    {
        mComponents[0] = value;
    }

    public com.bravonor.asn1.rspdefinitions.StoreMetadataRequest getProfileMetaData()
    {
        return (StoreMetadataRequest)mComponents[1];
    }

    public void setProfileMetaData(com.bravonor.asn1.rspdefinitions.StoreMetadataRequest value)
    {
        mComponents[1] = value;
    }

    public com.bravonor.asn1.rspdefinitions.PrepareDownloadRequest getPrepareDownloadRequest()
    {
        return (PrepareDownloadRequest)mComponents[2];
    }

    public void setPrepareDownloadRequest(com.bravonor.asn1.rspdefinitions.PrepareDownloadRequest value)
    {
        mComponents[2] = value;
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
     * The transactionId field is described inline with tag 0x8000 and size bounds 1 to 16. The
     * other two fields are inline sequence descriptions that carry their own tags and reach their
     * field lists and decoders by qualified name through FieldsRef and TagDecodersRef. Each of the
     * three tag decoders holds a single entry, so 0x8000 selects slot 0, 0x8025 selects slot 1 and
     * 0x8021 selects slot 2. Each tag value appears in exactly one decoder.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {16}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOk"), new QName("RSPDefinitions", "AuthenticateClientOk"), 798743, null, new FieldsList((new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {(short)0x8000}), new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"), new QName("RSPDefinitions", "TransactionId"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "transactionId", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(
            new SequenceInfo(new Tags(new short[] {(short)0x8025}), new QName("com.bravonor.asn1.rspdefinitions", "StoreMetadataRequest"), new QName("RSPDefinitions", "StoreMetadataRequest"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "StoreMetadataRequest")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "StoreMetadataRequest")), 0)), "profileMetaData", 1, 2, null), new SequenceFieldInfo(new TypeInfoRef(
            new SequenceInfo(new Tags(new short[] {(short)0x8021}), new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadRequest"), new QName("RSPDefinitions", "PrepareDownloadRequest"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadRequest")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadRequest")), 0)), "prepareDownloadRequest", 2, 2, null)
    })), 0, new TagDecoders((new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)0x8000, 0)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)0x8025, 1)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)0x8021, 2)
        })
    })), 0);

}
