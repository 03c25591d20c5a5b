package com.bravonor.asn1.pkix1implicit88;

/**
 * SEQUENCE OF DistributionPoint with a lower size bound of 1 and no upper bound. An empty list
 * does not satisfy the type's constraint.
 */
public class CRLDistributionPoints extends com.obvivia.asn1.SequenceOf<DistributionPoint> {

    /**
     * Default constructor
     */
    public CRLDistributionPoints() {}


    /**
     * Creates an instance of the vector's element type.
     *
     * @return an instance of the vector's element type.
     */
    public com.obvivia.asn1.AbstractData createInstance() {
        // Supplies a fresh element for each entry read. The element type here must agree with the
        // element reference in the type info below.
        return new DistributionPoint();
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
     * Get static type information for 'CRLDistributionPoints'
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
    public CRLDistributionPoints(DistributionPoint[] aeType) {
        super(aeType);
    }

    /**
     * Tag 16 is the universal SEQUENCE tag. The size constraint runs from 1 upward without limit.
     */
    private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(
        /* TypeInfo for 'CRLDistributionPoints' */
        new com.obvivia.metadata.Tags(new short[] {16}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "CRLDistributionPoints"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "CRLDistributionPoints"),
        798739,
        new com.obvivia.metadata.SizeConstraint(
            new com.obvivia.metadata.ValueRangeConstraint(
                new com.obvivia.metadata.AbstractBounds(
                    new com.obvivia.asn1.INTEGER(1),
                    null,
                    0))),
        null,
        new com.obvivia.metadata.TypeInfoRef(
            /* TypeInfo 'DistributionPoint' for 'component' of type 'CRLDistributionPoints' */
            new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "DistributionPoint")));
}
