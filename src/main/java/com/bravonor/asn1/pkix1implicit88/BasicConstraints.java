package com.bravonor.asn1.pkix1implicit88;

/**
 * SEQUENCE with two components held in mComponents. Slot 0 holds 'cA' and slot 1 holds
 * 'pathLenConstraint'. 'cA' has a default of false, so reading it never fails. 'pathLenConstraint'
 * has no default, so check hasPathLenConstraint before reading it.
 */
public class BasicConstraints extends com.obvivia.asn1.Sequence {

    /**
     * Default constructor: does not validate object
     */
    public BasicConstraints() {
        // Both slots start out null, so nothing is present until a setter or the decoder fills
        // them.
        mComponents = new com.obvivia.asn1.AbstractData[2];
    }

    /**
     * Constructor taking all fields
     * 
     * @param aCA the 'cA' field
     * @param aPathLenConstraint the 'pathLenConstraint' field
     */
    public BasicConstraints(com.obvivia.asn1.BOOLEAN aCA, com.obvivia.asn1.INTEGER aPathLenConstraint) {
        mComponents = new com.obvivia.asn1.AbstractData[2];

        setCA(aCA);
        setPathLenConstraint(aPathLenConstraint);
    }

/**
 * Constructor taking all fields (convenience version)
 * 
 * @param aCA the 'cA' field
 * @param aPathLenConstraint the 'pathLenConstraint' field
 */
    public BasicConstraints(boolean aCA, long aPathLenConstraint) {
        // This form always stores a 'pathLenConstraint'. To build a value without one, use the
        // no-argument constructor and setCA.
        this(new com.obvivia.asn1.BOOLEAN(aCA), new com.obvivia.asn1.INTEGER(aPathLenConstraint));
    }


    // Component instances used by the superclass; index 0 is 'cA', index 1 is 'pathLenConstraint'.
    public void initComponents() {
        mComponents[0] = new com.obvivia.asn1.BOOLEAN();
        mComponents[1] = new com.obvivia.asn1.INTEGER();
    }
    /**
     * The component ID is the slot index used by initComponents: 0 for 'cA' and 1 for
     * 'pathLenConstraint'. Any other ID throws InternalError.
     */
    public com.obvivia.asn1.AbstractData createInstance(int componentID) {
        switch (componentID) {
        case 0:
            return new com.obvivia.asn1.BOOLEAN();
        case 1:
            return new com.obvivia.asn1.INTEGER();
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Indicate if 'cA' has a default value
     */
    public boolean hasDefaultCA() {
        return true; 
    }


    /**
     * @return value of 'cA', or its default value if absent
     */
    public boolean getCA() {
        if (hasCA()) {
            return ((com.obvivia.asn1.BOOLEAN)mComponents[0]).booleanValue();
        } else {
            // When 'cA' is absent the shared default is read, so a freshly constructed object
            // reports false.
            return cA__default.booleanValue();
        }
    }

    /**
     * Set value of 'cA'
     * @param aboolean
     */
    public void setCA(boolean aboolean) {
        setCA(new com.obvivia.asn1.BOOLEAN(aboolean));
    }

    /**
     * Set value of 'cA'
     * @param aCA the new value
     */
    public void setCA(com.obvivia.asn1.BOOLEAN aCA) {
        mComponents[0] = aCA;
    }

    /**
     * Set value of 'cA' to its default value.
     */
    public void setCAToDefault() {
        // Stores the shared static default object itself in slot 0, not a new BOOLEAN. The field
        // then counts as present, with the value false.
        setCA(cA__default);
    }

    /**
     * Check if 'cA' is present
     * @return false if value not explicitly set
     */
    public boolean hasCA() {
        return componentIsPresent(0);
    }

    /**
     * Delete value of 'cA'
     */
    public void deleteCA() {
        setComponentAbsent(0);
    }

    /**
     * @return value of 'pathLenConstraint'
     */
    public long getPathLenConstraint() {
        // There is no default here. If slot 1 is still null, as after the default constructor,
        // this throws NullPointerException.
        return ((com.obvivia.asn1.INTEGER)mComponents[1]).longValue();
    }


    /**
     * Set value of 'pathLenConstraint'
     * @param along
     */
    public void setPathLenConstraint(long along) {
        setPathLenConstraint(new com.obvivia.asn1.INTEGER(along));
    }

    /**
     * Set value of 'pathLenConstraint'
     * @param aPathLenConstraint the new value
     */
    public void setPathLenConstraint(com.obvivia.asn1.INTEGER aPathLenConstraint) {
        mComponents[1] = aPathLenConstraint;
    }
    /**
     * Check if 'pathLenConstraint' is present
     * @return false if value not explicitly set
     */
    public boolean hasPathLenConstraint() {
        return componentIsPresent(1);
    }

    /**
     * Delete value of 'pathLenConstraint'
     */
    public void deletePathLenConstraint() {
        setComponentAbsent(1);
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
     * Get static type information for 'BasicConstraints'
     * 
     * @return TypeInfo
     * 
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo; 
    }

    /**
     * Default value for 'cA'
     */
    public static final com.obvivia.asn1.BOOLEAN cA__default = new com.obvivia.asn1.BOOLEAN(false);

    /**
     * Indicate that this type is a PDU
     */
    public boolean isPDU() {
        return true; 
    }

    private static final com.obvivia.metadata.SequenceInfo c_typeinfo;
    static {
        // The field list refers to cA__default. Static initializers run in text order, so that
        // constant must stay declared above this block, or the metadata would hold null as the
        // default. Tag 16 is the universal SEQUENCE tag. 'pathLenConstraint' is bounded below by 0
        // and has no upper bound. The first tag decoder accepts a BOOLEAN (tag 1) as field 0 or an
        // INTEGER (tag 2) as field 1. The second accepts only the INTEGER as field 1.
        c_typeinfo = new com.obvivia.metadata.SequenceInfo(
            /* TypeInfo for 'BasicConstraints' */
            new com.obvivia.metadata.Tags(new short[] {16}),
            new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "BasicConstraints"),
            new com.obvivia.metadata.QName("PKIX1Implicit88", "BasicConstraints"),
            798739,
            null,
            new com.obvivia.metadata.FieldsList(
                new com.obvivia.metadata.SequenceFieldInfo[] {
                    new com.obvivia.metadata.SequenceFieldInfo(
                        new com.obvivia.metadata.TypeInfoRef(
                            /* TypeInfo 'BOOLEAN' for component 'cA' of type 'BasicConstraints' */
                            new com.obvivia.metadata.QName("com.obvivia.asn1", "BOOLEAN")),
                        "cA", 0,
                        3,
                        cA__default),
                    new com.obvivia.metadata.SequenceFieldInfo(
                        new com.obvivia.metadata.TypeInfoRef(
                            /* TypeInfo 'INTEGER' for component 'pathLenConstraint' of type 'BasicConstraints' */
                            new com.obvivia.metadata.IntegerInfo(
                                /* TypeInfo for 'INTEGER' */
                                new com.obvivia.metadata.Tags(new short[] {2}),
                                new com.obvivia.metadata.QName("com.obvivia.asn1", "INTEGER"),
                                new com.obvivia.metadata.QName("builtin", "INTEGER"),
                                798739,
                                new com.obvivia.metadata.ValueRangeConstraint(
                                    new com.obvivia.metadata.AbstractBounds(
                                        new com.obvivia.asn1.INTEGER(0),
                                        null,
                                        0)),
                                null,
                                null)),
                        "pathLenConstraint", 1,
                        3,
                        null)
                }),
            0,
            new com.obvivia.metadata.TagDecoders(
                new com.obvivia.metadata.TagDecoder[] {
                    new com.obvivia.metadata.TagDecoder(
                        new com.obvivia.metadata.TagDecoderElement[] {
                            new com.obvivia.metadata.TagDecoderElement((short) 1, 0),
                            new com.obvivia.metadata.TagDecoderElement((short) 2, 1)
                        }),
                    new com.obvivia.metadata.TagDecoder(
                        new com.obvivia.metadata.TagDecoderElement[] {
                            new com.obvivia.metadata.TagDecoderElement((short) 2, 1)
                        })
                }),
            0);
    }
}
