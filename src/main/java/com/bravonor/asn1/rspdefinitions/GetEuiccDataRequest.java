/*
 * Models a one-field ASN.1 SEQUENCE carrying a single octet as its tag list, held in slot 0 of the
 * inherited mComponents array. The constructors size the array to one, and getTagList and
 * setTagList read and write that slot. createInstance(0) supplies an empty Octet1 for decoding,
 * isPDU marks the type as a top-level message, and c_typeinfo records the field's tag and its size
 * of exactly one.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;

public class GetEuiccDataRequest extends Sequence
{
    public GetEuiccDataRequest()
    {
        // The slot stays null until initComponents or setTagList fills it.
        mComponents = new AbstractData[1];
    }

    public GetEuiccDataRequest(Octet1 tagList)
    {
        mComponents = new AbstractData[1];
        setTagList(tagList);
    }

    public void initComponents()
    {
        mComponents[0] = new Octet1();
    }

    /**
     * Only index 0 is valid; any other index throws InternalError instead of returning null.
     */
    public AbstractData createInstance(int componentIndex)
    {
        switch(componentIndex)
        {
            case 0:return new Octet1();
            default:throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public Octet1 getTagList()
    {
        return (Octet1)mComponents[0];
    }

    public void setTagList(Octet1 tagList)
    {
        // Stores the given object as is, including null.
        mComponents[0] = tagList;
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
     * The SizeConstraint with single value 1 allows exactly one octet. The field's tag in the
     * VectorInfo equals the tag in the only TagDecoderElement, which routes that element to index
     * 0.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32706
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetEuiccDataRequest"), new com.obvivia.metadata.QName("RSPDefinitions", "GetEuiccDataRequest"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
        new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[] {
            16412
        }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "Octet1"), new com.obvivia.metadata.QName("RSPDefinitions", "Octet1"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.SingleValueConstraint(new INTEGER(1))), null)), "tagList", 0, 2, null)
    }), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
        new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
            new com.obvivia.metadata.TagDecoderElement((short)16412, 0)
        })
    }), 0);

}
