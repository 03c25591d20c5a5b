/*
 * Describes an ASN.1 SEQUENCE of three fields: a version value and two lists of subject key
 * identifiers, one for verification and one for signing. Each field lives in a fixed slot of the
 * inherited mComponents array, and the constructors, accessors, initComponents and createInstance
 * all use the same indexes 0, 1 and 2. The static c_typeinfo metadata gives the tags, names and
 * field order, and its tag decoders map each incoming tag to one of those indexes. Both nested
 * classes are SEQUENCE OF containers whose elements are created on demand by createInstance.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;

/**
 * Slot order is fixed: 0 holds the version, 1 the verification list and 2 the signing list, and
 * the metadata field indexes below must keep this order.
 */
public class EUICCInfo1 extends com.obvivia.asn1.Sequence {

    /* constructors */
    public EUICCInfo1() {
        // Only allocates the three slots, all null, until initComponents or the setters fill them.
        mComponents = new AbstractData[3];
    }

    /**
     * Each argument is stored by reference in its slot, so a null argument leaves that slot null.
     */
    public EUICCInfo1(VersionType a_svn,
                      EuiccCiPKIdListForVerification a_euiccCiPKIdListForVerification,
                      EuiccCiPKIdListForSigning a_euiccCiPKIdListForSigning) {

        mComponents = new AbstractData[3];
        setSvn(a_svn);
        setEuiccCiPKIdListForVerification(a_euiccCiPKIdListForVerification);
        setEuiccCiPKIdListForSigning(a_euiccCiPKIdListForSigning);
    }

    /* component initialization */
    public void initComponents() {
        // Puts a fresh empty object in every slot, replacing any values set earlier.
        mComponents[0] = new VersionType();
        mComponents[1] = new EuiccCiPKIdListForVerification();
        mComponents[2] = new EuiccCiPKIdListForSigning();
    }

    /* allocator */
    public AbstractData createInstance(int a_index) {
        // Returns a new, empty object of the type held at the given slot index, which the metadata
        // maps from a field tag.
        switch (a_index) {
            case 0:
                return new VersionType();
            case 1:
                return new EuiccCiPKIdListForVerification();
            case 2:
                return new EuiccCiPKIdListForSigning();
            default:
                // Any index other than 0, 1 or 2 has no field, so for example createInstance(3)
                // throws this error instead of returning null.
                throw new InternalError(
                        "AbstractCollection.createInstance()");
        }
    }

    /* Accessors for Svn */
    public VersionType getSvn() {
        // The cast assumes slot 0 was filled through setSvn, the constructor or initComponents; it
        // returns null if the slot was never set.
        return (VersionType) mComponents[0];
    }

    public void setSvn(VersionType a_field) {
        mComponents[0] = a_field;
    }

    /* Accessors for EuiccCiPKIdListForVerification */
    public EuiccCiPKIdListForVerification getEuiccCiPKIdListForVerification() {
        // Same pattern as getSvn, reading slot 1; a value of another type in that slot would fail
        // with ClassCastException here.
        return (EuiccCiPKIdListForVerification) mComponents[1];
    }

    public void setEuiccCiPKIdListForVerification(
            EuiccCiPKIdListForVerification a_field) {
        mComponents[1] = a_field;
    }

    /* Accessors for EuiccCiPKIdListForSigning */
    public EuiccCiPKIdListForSigning getEuiccCiPKIdListForSigning() {
        return (EuiccCiPKIdListForSigning) mComponents[2];
    }

    /**
     * Stores the reference as given in slot 2, so later changes to the passed list show through
     * getEuiccCiPKIdListForSigning.
     */
    public void setEuiccCiPKIdListForSigning(
            EuiccCiPKIdListForSigning a_field) {
        mComponents[2] = a_field;
    }

    /**
     * Returns the same shared static metadata object as getStaticTypeInfo, for use when only an
     * instance is at hand.
     */
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Field entries use indexes 0, 1 and 2, matching the slots above. The svn field's inline type
     * has a size constraint with the single value 3, and its tag matches the first decoder entry,
     * which maps to index 0. The two list fields refer to the nested classes by name, and the
     * decoder entries that map to indexes 1 and 2 carry the same tags as those classes' own
     * metadata. Changing a tag in one place without the other would send decoded fields to the
     * wrong slot.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
            new com.obvivia.metadata.Tags(new short[]{-32736}),
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions",
                    "EUICCInfo1"), new com.obvivia.metadata.QName(
            "RSPDefinitions", "EUICCInfo1"), 798743, null,
            new com.obvivia.metadata.FieldsList(
                    new com.obvivia.metadata.SequenceFieldInfo[]{
                            new com.obvivia.metadata.SequenceFieldInfo(
                                    new com.obvivia.metadata.TypeInfoRef(
                                            new com.obvivia.metadata.VectorInfo(
                                                    new com.obvivia.metadata.Tags(
                                                            new short[]{-32766}),
                                                    new com.obvivia.metadata.QName(
                                                            "com.bravonor.asn1.rspdefinitions",
                                                            "VersionType"),
                                                    new com.obvivia.metadata.QName(
                                                            "RSPDefinitions",
                                                            "VersionType"),
                                                    798739,
                                                    new com.obvivia.metadata.SizeConstraint(
                                                            new com.obvivia.metadata.SingleValueConstraint(
                                                                    new com.obvivia.asn1.INTEGER(
                                                                            3))),
                                                    null)), "svn", 0, 2,
                                    null),
                            new com.obvivia.metadata.SequenceFieldInfo(
                                    new com.obvivia.metadata.TypeInfoRef(
                                            new com.obvivia.metadata.QName(
                                                    "com.bravonor.asn1.rspdefinitions",
                                                    "EUICCInfo1$EuiccCiPKIdListForVerification")),
                                    "euiccCiPKIdListForVerification", 1, 2,
                                    null),
                            new com.obvivia.metadata.SequenceFieldInfo(
                                    new com.obvivia.metadata.TypeInfoRef(
                                            new com.obvivia.metadata.QName(
                                                    "com.bravonor.asn1.rspdefinitions",
                                                    "EUICCInfo1$EuiccCiPKIdListForSigning")),
                                    "euiccCiPKIdListForSigning", 2, 2,
                                    null)}), 0, new com.obvivia.metadata.TagDecoders(
            new com.obvivia.metadata.TagDecoder[]{
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                    new com.obvivia.metadata.TagDecoderElement(
                                            (short) -32766, 0)}),
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                    new com.obvivia.metadata.TagDecoderElement(
                                            (short) -32759, 1)}),
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                    new com.obvivia.metadata.TagDecoderElement(
                                            (short) -32758, 2)})}), 0);

    /**
     * A SEQUENCE OF subject key identifiers whose tag is the one the outer decoder maps to slot 1.
     */
    public static class EuiccCiPKIdListForVerification extends
            com.obvivia.asn1.SequenceOf<com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier> {

        /* constructors */
        public EuiccCiPKIdListForVerification() {
        }

        public EuiccCiPKIdListForVerification(
                com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier[] a_components) {
            // Hands the given array to the SequenceOf base constructor.
            super(a_components);
        }

        public com.obvivia.asn1.AbstractData createInstance() {
            // Called with no index because every element has the same type; each call returns a
            // new, empty identifier.
            return new com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier();
        }

        public com.obvivia.metadata.TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        /**
         * The name string has the form of this nested class's binary name, which is how the outer
         * field entry for slot 1 refers to it, so both strings must stay equal.
         */
        private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(
                new com.obvivia.metadata.Tags(new short[]{-32759}),
                new com.obvivia.metadata.QName(
                        "com.bravonor.asn1.rspdefinitions",
                        "EUICCInfo1$EuiccCiPKIdListForVerification"),
                new com.obvivia.metadata.QName("builtin", "SEQUENCE OF"), 798739,
                null, null, new com.obvivia.metadata.TypeInfoRef(
                new com.obvivia.metadata.QName(
                        "com.bravonor.asn1.pkix1implicit88",
                        "SubjectKeyIdentifier")));
    }

    /**
     * Identical in structure to EuiccCiPKIdListForVerification; only the tag and name in its
     * metadata differ, and that tag is the one the outer decoder maps to slot 2.
     */
    public static class EuiccCiPKIdListForSigning extends
            com.obvivia.asn1.SequenceOf<com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier> {

        /* constructors */
        public EuiccCiPKIdListForSigning() {
        }

        public EuiccCiPKIdListForSigning(
                com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier[] a_components) {
            super(a_components);
        }

        public com.obvivia.asn1.AbstractData createInstance() {
            // Produces a new, empty element for the container to fill, the same way the
            // verification list does.
            return new com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier();
        }

        public com.obvivia.metadata.TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        /**
         * Must keep the same name string as the outer field entry for slot 2 and the same tag as
         * that entry's decoder element.
         */
        private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(
                new com.obvivia.metadata.Tags(new short[]{-32758}),
                new com.obvivia.metadata.QName(
                        "com.bravonor.asn1.rspdefinitions",
                        "EUICCInfo1$EuiccCiPKIdListForSigning"),
                new com.obvivia.metadata.QName("builtin", "SEQUENCE OF"), 798739,
                null, null, new com.obvivia.metadata.TypeInfoRef(
                new com.obvivia.metadata.QName(
                        "com.bravonor.asn1.pkix1implicit88",
                        "SubjectKeyIdentifier")));
    }

}
