/*
 * Models a one-field ASN.1 SEQUENCE carrying a 16-octet challenge, held in slot 0 of the inherited
 * mComponents array. The constructors size the array to one, and the accessor pair reads and
 * writes that slot. createInstance(0) supplies an empty Octet16 for decoding, isPDU marks the type
 * as a top-level message, and c_typeinfo records the field's tag and its exact size.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;

public class GetEuiccChallengeResponse extends Sequence
{
    /**
     * The slot stays null until initComponents or setEuiccChallenge fills it.
     */
    public GetEuiccChallengeResponse()
    {
        mComponents = new AbstractData[1];
    }

    public GetEuiccChallengeResponse(Octet16 euiccChallenge)
    {
        mComponents = new AbstractData[1];
        setEuiccChallenge(euiccChallenge);
    }

    public void initComponents()
    {
        mComponents[0] = new Octet16();
    }

    /**
     * Only index 0 is valid, matching the single entry in the FieldsList; any other index throws
     * InternalError.
     */
    public AbstractData createInstance(int componentIndex)
    {
        switch(componentIndex)
        {
            case 0:return new Octet16();
            default:throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public Octet16 getEuiccChallenge()
    {
        return (Octet16)mComponents[0];
    }

    public void setEuiccChallenge(Octet16 euiccChallenge)
    {
        mComponents[0] = euiccChallenge;
    }

    public boolean isPDU()
    {
        return true;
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
     * A SingleValueConstraint of 16 allows exactly 16 octets, not a range. The single TagDecoder
     * routes the tag given in the field's VectorInfo to index 0.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32722
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetEuiccChallengeResponse"), new com.obvivia.metadata.QName("RSPDefinitions", "GetEuiccChallengeResponse"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
        new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[] {
            -32768
        }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "Octet16"), new com.obvivia.metadata.QName("RSPDefinitions", "Octet16"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.SingleValueConstraint(new INTEGER(16))), null)), "euiccChallenge", 0, 2, null)
    }), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
        new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
            new com.obvivia.metadata.TagDecoderElement((short)-32768, 0)
        })
    }), 0);

}
