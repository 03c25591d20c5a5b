package com.bravonor.asn1.pkix1implicit88;

/**
 * Same shape as GeneralNames, but it reports its own type info, so getTypeInfo names it
 * 'CertificateIssuer' rather than the parent type.
 */
public class CertificateIssuer extends GeneralNames {

    /**
     * Default constructor: does not validate object
     */
    public CertificateIssuer() {
        super();
    }

/**
 * Convenience constructor taking 'component'
 * @param acomponent 'component' the SEQUENCE OF component
 */
    public CertificateIssuer(GeneralName[] acomponent) {
        super(acomponent);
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
     * Get static type information for 'CertificateIssuer'
     * 
     * @return TypeInfo
     * 
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo; 
    }

    /**
     * Indicate that this type is a PDU
     */
    public boolean isPDU() {
        return true; 
    }

    /**
     * SEQUENCE (tag 16) of GeneralName with at least one element and no upper bound. An empty
     * array passed to the constructor builds a value that does not meet this.
     */
    private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(
        /* TypeInfo for 'CertificateIssuer' */
        new com.obvivia.metadata.Tags(new short[] {16}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "CertificateIssuer"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "CertificateIssuer"),
        798739,
        new com.obvivia.metadata.SizeConstraint(
            new com.obvivia.metadata.ValueRangeConstraint(
                new com.obvivia.metadata.AbstractBounds(
                    new com.obvivia.asn1.INTEGER(1),
                    null,
                    0))),
        null,
        new com.obvivia.metadata.TypeInfoRef(
            /* TypeInfo 'GeneralName' for 'component' of type 'CertificateIssuer' */
            new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "GeneralName")));
}
