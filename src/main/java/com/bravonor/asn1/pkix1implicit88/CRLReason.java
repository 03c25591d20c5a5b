package com.bravonor.asn1.pkix1implicit88;

/**
 * ENUMERATED with the named values 0 to 6 and 8 to 10. The class is final and its constructors are
 * not public, so callers use the shared constants or valueOf.
 */
public final class CRLReason extends com.obvivia.asn1.Enumerated {

    /**
     * This internal constructor ensures that only the named values
     * can be created outside this class, and all values can be
     * created within this class.
     */
    private CRLReason() {
        // Used only for 'unspecified', whose value is 0.
        super(0L);
    }

/**
 * Constructor taking value with long
 * 
 * @param along the ENUMERATED long value
 */
    protected CRLReason(long along) {
        super(along);
    }

    /**
     * False because the numbers have a gap at 7, so an index is not simply the value minus the
     * first number.
     */
    protected static final boolean cLinearNumbers = false;

    /**
     * Access all allowed values
     * @return array of Enumerated constants
     */
    public final com.obvivia.asn1.Enumerated[] getNamedNumbers() {
        return cNamedNumbers;
    }

    /**
     * Getter for constant by number
     * @param avalue the numeric value
     * @return Enumerated value
     */
    public static final CRLReason valueOf(long avalue) {
        // Returns the shared constant, so results can be compared with ==. An unnamed value such
        // as 7 or 11 gives null.
        int i = indexOfValue(avalue);
        if (i >= 0) {
            return cNamedNumbers[i];
        }
        return null;
    }

    /**
     * Getter for value index
     * @return index of the object in the array of values
     */
    public int indexOf() {
        // Gives -1 if mValue is not one of the named numbers.
        return indexOfValue(mValue);
    }


    /**
     * Getter for constant by value
     * @param avalue the numeric value
     * @return Enumerated constant
     */
    public com.obvivia.asn1.Enumerated lookupValue(long avalue) {
        return valueOf(avalue);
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
     * Get static type information for 'CRLReason'
     * 
     * @return TypeInfo
     * 
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo; 
    }

    // Value 7 is not used, so values 8..10 sit one index lower
    public static int indexOfValue(long avalue) {
        // Worked values: 6 maps to index 6, 8 to index 7 (removeFromCRL), and 10 to index 9
        // (aACompromise). Negatives, 7 and anything above 10 give -1. This mapping must stay in
        // step with the order of cNamedNumbers.
        if (avalue < 0) {
            return -1;
        } else if (avalue <= 6) {
            return (int)avalue;
        } else if (avalue < 8) {
            return -1;
        } else if (avalue <= 10) {
            return (int)avalue - 1;
        } else {
            return -1;
        }
    }

    protected static final long cFirstNumber = 0;

    public long getFirstNumber() {
        return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
        return cLinearNumbers;
    }

    public boolean isPDU() {
        return true; 
    }

    // Named values for argument names and values
    public static final class Value {
        public static final long unspecified = 0;
        public static final long keyCompromise = 1;
        public static final long cACompromise = 2;
        public static final long affiliationChanged = 3;
        public static final long superseded = 4;
        public static final long cessationOfOperation = 5;
        public static final long certificateHold = 6;
        public static final long removeFromCRL = 8;
        public static final long privilegeWithdrawn = 9;
        public static final long aACompromise = 10;
    }

    /**
     * unspecified
     */
    public static final CRLReason unspecified = new CRLReason();

    /**
     * keyCompromise
     */
    public static final CRLReason keyCompromise = new CRLReason(Value.keyCompromise);

    /**
     * cACompromise
     */
    public static final CRLReason cACompromise = new CRLReason(Value.cACompromise);

    /**
     * affiliationChanged
     */
    public static final CRLReason affiliationChanged = new CRLReason(Value.affiliationChanged);

    /**
     * superseded
     */
    public static final CRLReason superseded = new CRLReason(Value.superseded);

    /**
     * cessationOfOperation
     */
    public static final CRLReason cessationOfOperation = new CRLReason(Value.cessationOfOperation);

    /**
     * certificateHold
     */
    public static final CRLReason certificateHold = new CRLReason(Value.certificateHold);

    /**
     * removeFromCRL
     */
    public static final CRLReason removeFromCRL = new CRLReason(Value.removeFromCRL);

    /**
     * privilegeWithdrawn
     */
    public static final CRLReason privilegeWithdrawn = new CRLReason(Value.privilegeWithdrawn);

    /**
     * aACompromise
     */
    public static final CRLReason aACompromise = new CRLReason(Value.aACompromise);

    /**
     * Ordered by value, which must match indexOfValue. The constants are declared above this
     * array, so static initialization fills it with non-null entries. Moving the array above them
     * would leave nulls in it.
     */
    private static final CRLReason[] cNamedNumbers = {
            CRLReason.unspecified,
            CRLReason.keyCompromise,
            CRLReason.cACompromise,
            CRLReason.affiliationChanged,
            CRLReason.superseded,
            CRLReason.cessationOfOperation,
            CRLReason.certificateHold,
            CRLReason.removeFromCRL,
            CRLReason.privilegeWithdrawn,
            CRLReason.aACompromise
        };


    /**
     * Tag 10 is the universal ENUMERATED tag. This is declared last because it refers to the
     * constant 'unspecified', which must already be initialized.
     */
    private static final com.obvivia.metadata.EnumeratedInfo c_typeinfo = new com.obvivia.metadata.EnumeratedInfo(
        /* TypeInfo 'ENUMERATED' for 'CRLReason' */
        new com.obvivia.metadata.Tags(new short[] {10}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "CRLReason"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "CRLReason"),
        798739,
        null,
        new com.obvivia.metadata.MemberList(
            new com.obvivia.metadata.MemberListElement[] {
                new com.obvivia.metadata.MemberListElement("unspecified", Value.unspecified),
                new com.obvivia.metadata.MemberListElement("keyCompromise", Value.keyCompromise),
                new com.obvivia.metadata.MemberListElement("cACompromise", Value.cACompromise),
                new com.obvivia.metadata.MemberListElement("affiliationChanged", Value.affiliationChanged),
                new com.obvivia.metadata.MemberListElement("superseded", Value.superseded),
                new com.obvivia.metadata.MemberListElement("cessationOfOperation", Value.cessationOfOperation),
                new com.obvivia.metadata.MemberListElement("certificateHold", Value.certificateHold),
                new com.obvivia.metadata.MemberListElement("removeFromCRL", Value.removeFromCRL),
                new com.obvivia.metadata.MemberListElement("privilegeWithdrawn", Value.privilegeWithdrawn),
                new com.obvivia.metadata.MemberListElement("aACompromise", Value.aACompromise)
            }),
        0,
        CRLReason.unspecified);
}
