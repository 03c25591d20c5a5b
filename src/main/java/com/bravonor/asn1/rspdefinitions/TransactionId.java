/*
 * Gives an octet string its own type name, and its metadata records a length range of 1 to 16.
 */
package com.bravonor.asn1.rspdefinitions;

public class TransactionId extends com.obvivia.asn1.OctetString {

    public TransactionId() {

    }

    /**
     * Passes the bytes to OctetString without checking their length itself, so within this class
     * the 1 to 16 range is recorded only in c_typeinfo.
     */
    public TransactionId(byte[] bytes) {

        super(bytes);
    }

    @Override
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
    private static final com.obvivia.metadata.VectorInfo c_typeinfo = new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[]{4}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "TransactionId"), new com.obvivia.metadata.QName("RSPDefinitions", "TransactionId"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(16), 0))), null);
}
