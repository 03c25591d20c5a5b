/*
 * Gives an OBJECT IDENTIFIER subtype its own type description. Value handling comes from
 * ObjectIdentifier, through constructors that pass an empty value, a string form or encoded bytes
 * straight to the base class.
 */
package com.bravonor.asn1.pkix1implicit88;

/**
 * PolicyQualifierId ::= OBJECT IDENTIFIER ( id-qt-cps | id-qt-unotice )
 */
public class PolicyQualifierId extends com.obvivia.asn1.ObjectIdentifier {
    public PolicyQualifierId() {
        super();
    }

    public PolicyQualifierId(String aoidStr) throws com.obvivia.asn1.BadObjectIdentifierException {
        // Declared to throw BadObjectIdentifierException from the base constructor when the string
        // is not accepted.
        super(aoidStr);
    }

    public PolicyQualifierId(byte[] aber) {
        super(aber);
    }

    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return getStaticTypeInfo();
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    private static final com.obvivia.metadata.VectorInfo c_typeinfo = new com.obvivia.metadata.VectorInfo(
        /* TypeInfo 'OBJECT IDENTIFIER' for 'PolicyQualifierId' */
        new com.obvivia.metadata.Tags(new short[] {6}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "PolicyQualifierId"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "PolicyQualifierId"),
        798739,
        null,
        null);
}
