/*
 * Models a one-field ASN.1 SEQUENCE carrying a 16-octet EID value, held in slot 0 of the inherited
 * mComponents array. The constructors size the array to one, and getEidValue and setEidValue read
 * and write that slot. createInstance(0) supplies an empty Octet16 for decoding, and isPDU marks
 * the type as a top-level message.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;

public class GetEuiccDataResponse extends Sequence
{
    public GetEuiccDataResponse()
    {
        // The slot stays null until initComponents or setEidValue fills it.
        mComponents = new AbstractData[1];
    }

    public GetEuiccDataResponse(Octet16 eidValue)
    {
        mComponents = new AbstractData[1];
        setEidValue(eidValue);
    }

    public void initComponents()
    {
        mComponents[0] = new Octet16();
    }

    /**
     * Only index 0 is valid; any other index throws InternalError.
     */
    public AbstractData createInstance(int componentIndex)
    {
        switch(componentIndex)
        {
            case 0:return new Octet16();
            default:throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public Octet16 getEidValue()
    {
        return (Octet16)mComponents[0];
    }

    public void setEidValue(Octet16 eidValue)
    {
        mComponents[0] = eidValue;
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
     * The Octet16 type is described here with a different tag than in GetEuiccChallengeResponse,
     * so each use carries its own tag. The size is still exactly 16, and the decoder entry uses
     * this field's tag to route to index 0.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32706
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetEuiccDataResponse"), new com.obvivia.metadata.QName("RSPDefinitions", "GetEuiccDataResponse"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
        new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[] {
            16410
        }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "Octet16"), new com.obvivia.metadata.QName("RSPDefinitions", "Octet16"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.SingleValueConstraint(new INTEGER(16))), null)), "eidValue", 0, 2, null)
    }), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
        new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
            new com.obvivia.metadata.TagDecoderElement((short)16410, 0)
        })
    }), 0);

}
