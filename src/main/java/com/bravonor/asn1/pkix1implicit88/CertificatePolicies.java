package com.bravonor.asn1.pkix1implicit88;

/**
 * SEQUENCE OF PolicyInformation that must hold at least one entry. There is no upper bound.
 */
public class CertificatePolicies extends com.obvivia.asn1.SequenceOf<PolicyInformation> {

    /**
     * Default constructor
     */
    public CertificatePolicies() {}


    /**
     * Creates an instance of the vector's element type.
     *
     * @return an instance of the vector's element type.
     */
    public com.obvivia.asn1.AbstractData createInstance() {
        // Supplies a fresh element for each entry read. It must stay in step with the element type
        // named in the type info below.
        return new PolicyInformation();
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
     * Get static type information for 'CertificatePolicies'
     * 
     * @return TypeInfo
     * 
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo; 
    }

/**
 * Constructor taking element values
 *
 * @param aeType the vector element's value
 */
    public CertificatePolicies(PolicyInformation[] aeType) {
        super(aeType);
    }

    /**
     * Indicate that this type is a PDU
     */
    public boolean isPDU() {
        return true; 
    }

    /**
     * Tag 16 is the universal SEQUENCE tag. The size constraint runs from 1 with no upper bound,
     * so an empty array given to the constructor builds a value that does not meet it.
     */
    private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(
        /* TypeInfo for 'CertificatePolicies' */
        new com.obvivia.metadata.Tags(new short[] {16}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "CertificatePolicies"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "CertificatePolicies"),
        798739,
        new com.obvivia.metadata.SizeConstraint(
            new com.obvivia.metadata.ValueRangeConstraint(
                new com.obvivia.metadata.AbstractBounds(
                    new com.obvivia.asn1.INTEGER(1),
                    null,
                    0))),
        null,
        new com.obvivia.metadata.TypeInfoRef(
            /* TypeInfo 'PolicyInformation' for 'component' of type 'CertificatePolicies' */
            new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "PolicyInformation")));
}
