package com.bravonor.asn1.pkix1implicit88;

/**
 * OBJECT IDENTIFIER with no constraint in its type info. Tag 6 is the universal OBJECT IDENTIFIER
 * tag.
 */
public class CertPolicyId extends com.obvivia.asn1.ObjectIdentifier {

    /**
     * Zero-size constructor
     */
    public CertPolicyId() {
        super();
    }

/**
 * Constructor taking dotted ObjectIdentifier object string
 * 
 * @param aoidStr dotted ObjectIdentifier object string
 */
    public CertPolicyId(String aoidStr) throws com.obvivia.asn1.BadObjectIdentifierException {
        // A malformed dotted string throws BadObjectIdentifierException, so no object is produced.
        super(aoidStr);
    }

/**
 * Constructor taking BER-encoded ObjectIdentifier object
 * 
 * @param aber ENCODING of the ObjectIdentifier object
 */
    public CertPolicyId(byte[] aber) {
        // The bytes are taken as an existing encoding. This constructor declares no exception.
        super(aber);
    }


    /**
     * Get type information dynamically
     *
     * @return TypeInfo
     * 
     */
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return getStaticTypeInfo(); 
    }

    /**
     * Get static type information for 'CertPolicyId'
     * 
     * @return TypeInfo
     * 
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo; 
    }

    private static final com.obvivia.metadata.VectorInfo c_typeinfo = new com.obvivia.metadata.VectorInfo(
        /* TypeInfo 'OBJECT IDENTIFIER' for 'CertPolicyId' */
        new com.obvivia.metadata.Tags(new short[] {6}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "CertPolicyId"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "CertPolicyId"),
        798739,
        null,
        null);
}
