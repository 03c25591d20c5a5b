package com.bravonor.asn1.pkix1implicit88;

/**
 * IA5String limited to the IA5 alphabet by the permitted-alphabet constraint in its type info.
 * Unlike the IA5 alternative of DisplayText, it carries no size limit.
 */
public class CPSuri extends com.obvivia.asn1.IA5String {

    /**
     * Default constructor: does not validate object
     */
    public CPSuri() {}

/**
 * Constructor taking value
 * 
 * @param avalue the IA5String value
 */
    public CPSuri(String avalue) {
        super(avalue);
    }

/**
 * Alternate constructor taking value
 * 
 * @param avalue the IA5String value
 */
    public CPSuri(final char[] avalue) {
        super(avalue);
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
     * Get static type information for 'CPSuri'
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
     * Tag 22 is the universal IA5String tag. The only constraint here is the alphabet.
     */
    private static final com.obvivia.metadata.KMCStringInfo c_typeinfo = new com.obvivia.metadata.KMCStringInfo(
        /* TypeInfo 'IA5String' for 'CPSuri' */
        new com.obvivia.metadata.Tags(new short[] {22}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "CPSuri"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "CPSuri"),
        798739,
        new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.IA5StringPAInfo.pa),
        null,
        null);
}
