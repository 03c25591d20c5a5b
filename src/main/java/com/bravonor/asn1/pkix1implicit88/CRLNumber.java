package com.bravonor.asn1.pkix1implicit88;

/**
 * INTEGER bounded below by 0 with no upper bound. The constructors accept any short, int or long,
 * including negatives. So a value such as -1 can be built, but it does not meet the range in the
 * type info.
 */
public class CRLNumber extends com.obvivia.asn1.INTEGER {

    /**
     * Default constructor: does not validate object
     */
    public CRLNumber() {}

/**
 * Constructor taking value
 * 
 * @param ashort the INTEGER value
 */
    public CRLNumber(short ashort) {
        super(ashort);
    }

/**
 * Constructor taking value
 * 
 * @param aint the INTEGER value
 */
    public CRLNumber(int aint) {
        super(aint);
    }

/**
 * Constructor taking value
 * 
 * @param along the INTEGER value
 */
    public CRLNumber(long along) {
        super(along);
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
     * Get static type information for 'CRLNumber'
     * 
     * @return TypeInfo
     * 
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo; 
    }

    /**
     * Tag 2 is the universal INTEGER tag.
     */
    private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
        /* TypeInfo 'INTEGER' for 'CRLNumber' */
        new com.obvivia.metadata.Tags(new short[] {2}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "CRLNumber"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "CRLNumber"),
        798739,
        new com.obvivia.metadata.ValueRangeConstraint(
            new com.obvivia.metadata.AbstractBounds(
                new CRLNumber(0),
                null,
                0)),
        null,
        null);
}
