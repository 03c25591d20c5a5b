/*
 * Models a nine-component ASN.1 sequence, plus a nested list type, on the com.obvivia.asn1
 * runtime. Each component lives at a fixed index of the inherited mComponents array. The
 * constructors and setters write those slots and the getters cast them back. initComponents fills
 * all nine slots with empty values, and createInstance builds a fresh value for one index on
 * demand. Components 3 through 8 also get presence tests and delete methods that call inherited
 * helpers. The static c_typeinfo links each index to a field name, a tag and a type, and both
 * type-info methods return it.
 */
package com.bravonor.asn1.rspdefinitions;

/**
 * The component index is shared by initComponents, createInstance, every accessor and the field
 * entries in c_typeinfo. If a field moves in one of these places but not the others, a getter's
 * cast can fail with ClassCastException, or a tag can be tied to the wrong slot.
 */
public class StoreMetadataRequest extends com.obvivia.asn1.Sequence {

    /**
     * Allocates nine null slots and sets nothing, so every getter returns null until a setter or
     * initComponents fills that slot.
     */
    public StoreMetadataRequest() {

        mComponents = new com.obvivia.asn1.AbstractData[9];
    }

    /**
     * Fills all nine slots in index order through the setters; each argument is stored as given,
     * and a null argument leaves its slot null.
     */
    public StoreMetadataRequest(com.bravonor.asn1.rspdefinitions.Iccid iccid, com.obvivia.asn1.UTF8String16 serviceProviderName, com.obvivia.asn1.UTF8String16 profileName, com.bravonor.asn1.rspdefinitions.IconType iconType, com.obvivia.asn1.OctetString icon, com.bravonor.asn1.rspdefinitions.ProfileClass profileClass, com.bravonor.asn1.rspdefinitions.StoreMetadataRequest.NotificationConfigurationInfo notificationConfigurationInfo, com.bravonor.asn1.rspdefinitions.OperatorID profileOwner, com.bravonor.asn1.rspdefinitions.PprIds profilePolicyRules) {

        mComponents = new com.obvivia.asn1.AbstractData[9];
        setIccid(iccid);
        setServiceProviderName(serviceProviderName);
        setProfileName(profileName);
        setIconType(iconType);
        setIcon(icon);
        setProfileClass(profileClass);
        setNotificationConfigurationInfo(notificationConfigurationInfo);
        setProfileOwner(profileOwner);
        setProfilePolicyRules(profilePolicyRules);
    }

    /**
     * Sets only the three components that have no has or delete methods; slots 3 to 8 stay null.
     */
    public StoreMetadataRequest(com.bravonor.asn1.rspdefinitions.Iccid iccid, com.obvivia.asn1.UTF8String16 serviceProviderName, com.obvivia.asn1.UTF8String16 profileName) {

        mComponents = new com.obvivia.asn1.AbstractData[9];
        setIccid(iccid);
        setServiceProviderName(serviceProviderName);
        setProfileName(profileName);
    }

    /**
     * Replaces every slot with a new, empty instance of its declared type and discards any values
     * already set; the types and their order must match createInstance case by case.
     */
    @Override
    public void initComponents() {

        // Slots 1 and 2 both hold UTF8String16, so only the index tells serviceProviderName from
        // profileName.
        mComponents[0] = new com.bravonor.asn1.rspdefinitions.Iccid();
        mComponents[1] = new com.obvivia.asn1.UTF8String16();
        mComponents[2] = new com.obvivia.asn1.UTF8String16();
        mComponents[3] = new com.bravonor.asn1.rspdefinitions.IconType();
        mComponents[4] = new com.obvivia.asn1.OctetString();
        mComponents[5] = new com.bravonor.asn1.rspdefinitions.ProfileClass();
        mComponents[6] = new com.bravonor.asn1.rspdefinitions.StoreMetadataRequest.NotificationConfigurationInfo();
        mComponents[7] = new com.bravonor.asn1.rspdefinitions.OperatorID();
        mComponents[8] = new com.bravonor.asn1.rspdefinitions.PprIds();
    }

    /**
     * Returns a fresh, unset instance of the type that belongs at index 0 to 8, the same types
     * initComponents uses; for example, index 6 yields an empty NotificationConfigurationInfo list
     * rather than a single element.
     */
    @Override
    public com.obvivia.asn1.AbstractData createInstance(int index) {

        switch (index) {
            case 0:
                return new com.bravonor.asn1.rspdefinitions.Iccid();
            case 1:
                return new com.obvivia.asn1.UTF8String16();
            case 2:
                return new com.obvivia.asn1.UTF8String16();
            case 3:
                return new com.bravonor.asn1.rspdefinitions.IconType();
            case 4:
                return new com.obvivia.asn1.OctetString();
            case 5:
                return new com.bravonor.asn1.rspdefinitions.ProfileClass();
            case 6:
                return new com.bravonor.asn1.rspdefinitions.StoreMetadataRequest.NotificationConfigurationInfo();
            case 7:
                return new com.bravonor.asn1.rspdefinitions.OperatorID();
            case 8:
                return new com.bravonor.asn1.rspdefinitions.PprIds();
        }
        // Any index outside 0 to 8, negative ones included, falls through the switch and raises
        // this error instead of returning null.
        throw new java.lang.InternalError("AbstractCollection.createInstance()");
    }

    /**
     * Getters return the slot's current object, or null if it was never set; the cast holds as
     * long as the slots are written only by the typed setters or by the two factory methods.
     */
    public com.bravonor.asn1.rspdefinitions.Iccid getIccid() {

        return (com.bravonor.asn1.rspdefinitions.Iccid) mComponents[0];
    }

    /**
     * Setters store the caller's object itself, so later changes to that object show up in this
     * sequence; passing null leaves the slot empty.
     */
    public void setIccid(com.bravonor.asn1.rspdefinitions.Iccid iccid) {

        mComponents[0] = iccid;
    }

    /**
     * The metadata caps serviceProviderName at a length of 0 to 32 and profileName at 0 to 64, but
     * these getters and setters check neither length.
     */
    public com.obvivia.asn1.UTF8String16 getServiceProviderName() {

        return (com.obvivia.asn1.UTF8String16) mComponents[1];
    }

    public void setServiceProviderName(com.obvivia.asn1.UTF8String16 serviceProviderName) {

        mComponents[1] = serviceProviderName;
    }

    public com.obvivia.asn1.UTF8String16 getProfileName() {

        return (com.obvivia.asn1.UTF8String16) mComponents[2];
    }

    public void setProfileName(com.obvivia.asn1.UTF8String16 profileName) {

        mComponents[2] = profileName;
    }

    public com.bravonor.asn1.rspdefinitions.IconType getIconType() {

        return (com.bravonor.asn1.rspdefinitions.IconType) mComponents[3];
    }

    public void setIconType(com.bravonor.asn1.rspdefinitions.IconType iconType) {

        mComponents[3] = iconType;
    }

    /**
     * Presence is decided by the inherited componentIsPresent for index 3, not by a null check in
     * this class.
     */
    public boolean hasIconType() {

        return componentIsPresent(3);
    }

    /**
     * Marks index 3 absent through the inherited setComponentAbsent; the has and delete pairs
     * below work the same way for indexes 4 to 8.
     */
    public void deleteIconType() {

        setComponentAbsent(3);
    }

    /**
     * The metadata gives the icon a length range of 0 to 1024, and IconType's named values are jpg
     * (0) and png (1).
     */
    public com.obvivia.asn1.OctetString getIcon() {

        return (com.obvivia.asn1.OctetString) mComponents[4];
    }

    public void setIcon(com.obvivia.asn1.OctetString icon) {

        mComponents[4] = icon;
    }

    public boolean hasIcon() {

        return componentIsPresent(4);
    }

    public void deleteIcon() {

        setComponentAbsent(4);
    }

    /**
     * ProfileClass's metadata names three values: test (0), provisioning (1) and operational (2).
     */
    public com.bravonor.asn1.rspdefinitions.ProfileClass getProfileClass() {

        return (com.bravonor.asn1.rspdefinitions.ProfileClass) mComponents[5];
    }

    public void setProfileClass(com.bravonor.asn1.rspdefinitions.ProfileClass profileClass) {

        mComponents[5] = profileClass;
    }

    public boolean hasProfileClass() {

        return componentIsPresent(5);
    }

    public void deleteProfileClass() {

        setComponentAbsent(5);
    }

    /**
     * Index 6 holds the nested list type declared below, not a single
     * NotificationConfigurationInformation.
     */
    public com.bravonor.asn1.rspdefinitions.StoreMetadataRequest.NotificationConfigurationInfo getNotificationConfigurationInfo() {

        return (com.bravonor.asn1.rspdefinitions.StoreMetadataRequest.NotificationConfigurationInfo) mComponents[6];
    }

    public void setNotificationConfigurationInfo(com.bravonor.asn1.rspdefinitions.StoreMetadataRequest.NotificationConfigurationInfo notificationConfigurationInfo) {

        mComponents[6] = notificationConfigurationInfo;
    }

    public boolean hasNotificationConfigurationInfo() {

        return componentIsPresent(6);
    }

    public void deleteNotificationConfigurationInfo() {

        setComponentAbsent(6);
    }

    public com.bravonor.asn1.rspdefinitions.OperatorID getProfileOwner() {

        return (com.bravonor.asn1.rspdefinitions.OperatorID) mComponents[7];
    }

    public void setProfileOwner(com.bravonor.asn1.rspdefinitions.OperatorID profileOwner) {

        mComponents[7] = profileOwner;
    }

    public boolean hasProfileOwner() {

        return componentIsPresent(7);
    }

    public void deleteProfileOwner() {

        setComponentAbsent(7);
    }

    /**
     * PprIds is a bit string whose named bits are pprUpdateControl (0) and ppr1 to ppr3 (1 to 3).
     */
    public com.bravonor.asn1.rspdefinitions.PprIds getProfilePolicyRules() {

        return (com.bravonor.asn1.rspdefinitions.PprIds) mComponents[8];
    }

    public void setProfilePolicyRules(com.bravonor.asn1.rspdefinitions.PprIds profilePolicyRules) {

        mComponents[8] = profilePolicyRules;
    }

    public boolean hasProfilePolicyRules() {

        return componentIsPresent(8);
    }

    public void deleteProfilePolicyRules() {

        setComponentAbsent(8);
    }

    /**
     * Both type-info methods return the same final static c_typeinfo, so the instance and class
     * views of the metadata cannot differ.
     */
    @Override
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * A repeated list of NotificationConfigurationInformation elements, used as component 6; its
     * ContainerInfo names the element type by reference instead of embedding it.
     */
    public static class NotificationConfigurationInfo extends com.obvivia.asn1.SequenceOf<com.bravonor.asn1.rspdefinitions.NotificationConfigurationInformation> {

        public NotificationConfigurationInfo() {

        }

        /**
         * Hands the given array to the SequenceOf constructor as the initial elements.
         */
        public NotificationConfigurationInfo(com.bravonor.asn1.rspdefinitions.NotificationConfigurationInformation[] notificationConfigurationInformation) {

            super(notificationConfigurationInformation);
        }

        /**
         * Element factory: every call returns a new, empty NotificationConfigurationInformation.
         */
        @Override
        public com.obvivia.asn1.AbstractData createInstance() {

            return new com.bravonor.asn1.rspdefinitions.NotificationConfigurationInformation();
        }

        @Override
        public com.obvivia.metadata.TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }
        /**
         * The tag value here is the same one the enclosing sequence's tag decoders map to index 6,
         * so the two must be changed together.
         */
        private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(new com.obvivia.metadata.Tags(new short[]{-32746}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "StoreMetadataRequest$NotificationConfigurationInfo"), new com.obvivia.metadata.QName("builtin", "SEQUENCE OF"), 798739, null, null, new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "NotificationConfigurationInformation")));

    }
    /**
     * The field entries list each component's type, name and index in the same 0 to 8 order the
     * accessors use. The tag decoders that follow pair tag values with component indexes. Each of
     * the first three decoders accepts one index. From the fourth decoder on, each one lists its
     * own index and every later index. For example, decoder 4 accepts indexes 4 to 8 and the last
     * decoder accepts only 8.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[]{-32731}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "StoreMetadataRequest"), new com.obvivia.metadata.QName("RSPDefinitions", "StoreMetadataRequest"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[]{new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "Iccid")), "iccid", 0, 2, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[]{-32751}), new com.obvivia.metadata.QName("com.obvivia.asn1", "UTF8String16"), new com.obvivia.metadata.QName("builtin", "UTF8String16"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(0), new com.obvivia.asn1.INTEGER(32), 0))), null)), "serviceProviderName", 1, 2, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[]{-32750}), new com.obvivia.metadata.QName("com.obvivia.asn1", "UTF8String16"), new com.obvivia.metadata.QName("builtin", "UTF8String16"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(0), new com.obvivia.asn1.INTEGER(64), 0))), null)), "profileName", 2, 2, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.IntegerInfo(new com.obvivia.metadata.Tags(new short[]{-32749}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "IconType"), new com.obvivia.metadata.QName("RSPDefinitions", "IconType"), 798739, null, null, new com.obvivia.metadata.MemberList(new com.obvivia.metadata.MemberListElement[]{new com.obvivia.metadata.MemberListElement("jpg", 0L), new com.obvivia.metadata.MemberListElement("png", 1L)}))), "iconType", 3, 3, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(new short[]{-32748}), new com.obvivia.metadata.QName("com.obvivia.asn1", "OctetString"), new com.obvivia.metadata.QName("builtin", "OCTET STRING"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(0), new com.obvivia.asn1.INTEGER(1024), 0))), null)), "icon", 4, 3, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.IntegerInfo(new com.obvivia.metadata.Tags(new short[]{-32747}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ProfileClass"), new com.obvivia.metadata.QName("RSPDefinitions", "ProfileClass"), 798739, null, null, new com.obvivia.metadata.MemberList(new com.obvivia.metadata.MemberListElement[]{new com.obvivia.metadata.MemberListElement("test", 0L), new com.obvivia.metadata.MemberListElement("provisioning", 1L), new com.obvivia.metadata.MemberListElement("operational", 2L)}))), "profileClass", 5, 3, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "StoreMetadataRequest$NotificationConfigurationInfo")), "notificationConfigurationInfo", 6, 3, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[]{-32745}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "OperatorID"), new com.obvivia.metadata.QName("RSPDefinitions", "OperatorID"), 798743, null, new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "OperatorID")), 0, new com.obvivia.metadata.TagDecodersRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "OperatorID")), 0)), "profileOwner", 7, 3, null), new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.BitStringInfo(new com.obvivia.metadata.Tags(new short[]{-32743}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "PprIds"), new com.obvivia.metadata.QName("RSPDefinitions", "PprIds"), 798739, null, null, new com.obvivia.metadata.MemberList(new com.obvivia.metadata.MemberListElement[]{new com.obvivia.metadata.MemberListElement("pprUpdateControl", 0L), new com.obvivia.metadata.MemberListElement("ppr1", 1L), new com.obvivia.metadata.MemberListElement("ppr2", 2L), new com.obvivia.metadata.MemberListElement("ppr3", 3L)}))), "profilePolicyRules", 8, 3, null)}), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[]{new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 16410, 0)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32751, 1)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32750, 2)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32749, 3), new com.obvivia.metadata.TagDecoderElement((short) -32748, 4), new com.obvivia.metadata.TagDecoderElement((short) -32747, 5), new com.obvivia.metadata.TagDecoderElement((short) -32746, 6), new com.obvivia.metadata.TagDecoderElement((short) -32745, 7), new com.obvivia.metadata.TagDecoderElement((short) -32743, 8)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32748, 4), new com.obvivia.metadata.TagDecoderElement((short) -32747, 5), new com.obvivia.metadata.TagDecoderElement((short) -32746, 6), new com.obvivia.metadata.TagDecoderElement((short) -32745, 7), new com.obvivia.metadata.TagDecoderElement((short) -32743, 8)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32747, 5), new com.obvivia.metadata.TagDecoderElement((short) -32746, 6), new com.obvivia.metadata.TagDecoderElement((short) -32745, 7), new com.obvivia.metadata.TagDecoderElement((short) -32743, 8)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32746, 6), new com.obvivia.metadata.TagDecoderElement((short) -32745, 7), new com.obvivia.metadata.TagDecoderElement((short) -32743, 8)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32745, 7), new com.obvivia.metadata.TagDecoderElement((short) -32743, 8)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) -32743, 8)})}), 0);

}
