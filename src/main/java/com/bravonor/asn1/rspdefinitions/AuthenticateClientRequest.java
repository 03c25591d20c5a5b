/*
 * Carries a transaction id together with the server's authentication response in a two-slot
 * sequence, with typed accessors over the inherited component array and a shared static c_typeinfo
 * that describes fields and tags. Its own tag in c_typeinfo is 0x803B rather than the 16 used by
 * UserNotice. Its second field is a choice whose alternatives are picked by the choice's own tag
 * decoder.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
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
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class AuthenticateClientRequest extends com.obvivia.asn1.Sequence
{

    /**
     * Slots begin null, and the getters return null until a value is set or initComponents runs.
     */
    public AuthenticateClientRequest()
    {
        mComponents = new com.obvivia.asn1.AbstractData[2];
    }

    public AuthenticateClientRequest(com.bravonor.asn1.rspdefinitions.TransactionId transactionId, com.bravonor.asn1.rspdefinitions.AuthenticateServerResponse authenticateServerResponse)
    {
        mComponents = new com.obvivia.asn1.AbstractData[2];
        setTransactionId(transactionId);
        setAuthenticateServerResponse(authenticateServerResponse);
    }

    /**
     * Slot 1 gets a bare AuthenticateServerResponse, and this code picks none of its alternatives.
     */
    public void initComponents()
    {
        mComponents[0] = new TransactionId();
        mComponents[1] = new AuthenticateServerResponse();
    }

    /**
     * Indices follow field order in c_typeinfo: 0 for transactionId and 1 for the response. Other
     * indices throw InternalError.
     */
    public com.obvivia.asn1.AbstractData createInstance(int index)
    {
        switch(index)
        {
        case 0:
            return new TransactionId();

        case 1:
            return new AuthenticateServerResponse();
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

    public com.bravonor.asn1.rspdefinitions.AuthenticateServerResponse getAuthenticateServerResponse()
    {
        return (AuthenticateServerResponse)mComponents[1];
    }

    /**
     * Stores the reference as given, with no check on which alternative it holds.
     */
    public void setAuthenticateServerResponse(com.bravonor.asn1.rspdefinitions.AuthenticateServerResponse value)
    {
        mComponents[1] = value;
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
     * The outer decoders map 0x8000 to slot 0 and 0x8038 to slot 1. The choice's inner decoder
     * reuses 0x8000 for alternative 0 and 0x8001 for alternative 1. So the same value 0x8000 means
     * transactionId at the outer level but the first alternative inside the choice. transactionId
     * again has size bounds 1 to 16.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {(short)0x803B}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientRequest"), new QName("RSPDefinitions", "AuthenticateClientRequest"), 798743, null, new FieldsList((new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {(short)0x8000}), new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"), new QName("RSPDefinitions", "TransactionId"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "transactionId", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(
            new ChoiceInfo(new Tags(new short[] {(short)0x8038}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateServerResponse"), new QName("RSPDefinitions", "AuthenticateServerResponse"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateServerResponse")), 0, new TagDecoder(new TagDecoderElement[] {
                new TagDecoderElement((short)0x8000, 0), new TagDecoderElement((short)0x8001, 1)
            }))), "authenticateServerResponse", 1, 2, null)
    })), 0, new TagDecoders((new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)0x8000, 0)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)0x8038, 1)
        })
    })), 0);

}
