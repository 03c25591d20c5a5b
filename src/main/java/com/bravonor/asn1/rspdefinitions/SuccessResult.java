/*
 * Holds a two-component sequence of octet strings, with aid at index 0 and simaResponse at index
 * 1. It uses the same slot scheme as StoreMetadataRequest: constructors and setters write
 * mComponents, getters cast it back, and initComponents and createInstance create empty values for
 * the two indexes. Neither field has a presence test or a delete method.
 */
package com.bravonor.asn1.rspdefinitions;

public class SuccessResult extends com.obvivia.asn1.Sequence {

    public SuccessResult() {

        mComponents = new com.obvivia.asn1.AbstractData[2];
    }

    /**
     * Sets both slots through the setters and stores the given objects as they are, nulls
     * included.
     */
    public SuccessResult(com.obvivia.asn1.OctetString aid, com.obvivia.asn1.OctetString simaResponse) {

        mComponents = new com.obvivia.asn1.AbstractData[2];
        setAid(aid);
        setSimaResponse(simaResponse);
    }

    @Override
    public void initComponents() {

        mComponents[0] = new com.obvivia.asn1.OctetString();
        mComponents[1] = new com.obvivia.asn1.OctetString();
    }

    /**
     * Indexes 0 and 1 both yield an empty OctetString; any other index falls through to the
     * InternalError.
     */
    @Override
    public com.obvivia.asn1.AbstractData createInstance(int index) {

        switch (index) {
            case 0:
                return new com.obvivia.asn1.OctetString();
            case 1:
                return new com.obvivia.asn1.OctetString();
        }
        throw new java.lang.InternalError("AbstractCollection.createInstance()");
    }

    public com.obvivia.asn1.OctetString getAid() {

        return (com.obvivia.asn1.OctetString) mComponents[0];
    }

    public void setAid(com.obvivia.asn1.OctetString aid) {

        mComponents[0] = aid;
    }

    public com.obvivia.asn1.OctetString getSimaResponse() {

        return (com.obvivia.asn1.OctetString) mComponents[1];
    }

    public void setSimaResponse(com.obvivia.asn1.OctetString simaResponse) {

        mComponents[1] = simaResponse;
    }

    @Override
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
    /**
     * The metadata limits aid to a length of 5 to 16, while simaResponse only refers to the plain
     * OctetString type with no range of its own. Each of the two tag decoders maps one tag to one
     * index, 0 and then 1.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[]{16}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "SuccessResult"), new com.obvivia.metadata.QName("RSPDefinitions", "SuccessResult"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[]{new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[]{16399}), new com.obvivia.metadata.QName("com.obvivia.asn1", "OctetString"), new com.obvivia.metadata.QName("builtin", "OCTET STRING"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(5), new com.obvivia.asn1.INTEGER(16), 0))), null)), "aid", 0, 2, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.obvivia.asn1", "OctetString")), "simaResponse", 1, 2, null)}), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[]{new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short)16399, 0)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short)4, 1)})}), 0);
}
