package com.bravonor.asn1.pkix1implicit88;

/**
 * CHOICE between four string alternatives. Exactly one is held at a time in mChosenValue,
 * identified by the chosen flag. Each alternative is limited to 1 to 200 characters. The IA5,
 * Visible and BMP alternatives are also limited to their alphabets.
 */
public class DisplayText extends com.obvivia.asn1.Choice {

    /**
     * Default constructor: does not validate object
     */
    public DisplayText() {}


    // Static helper methods for choices
    public static DisplayText createDisplayTextWithIa5String(com.obvivia.asn1.IA5String achosen) {
        // Returns a new object with 'ia5String' already chosen. The other create methods follow
        // the same pattern for their alternatives.
        DisplayText lDisplayText = new DisplayText();
        lDisplayText.setIa5String(achosen);
        return lDisplayText;
    }

    /**
     * Check if 'ia5String' has been chosen
     *
     * @return true if 'ia5String' is the chosen field
     */
    public boolean hasIa5String() {
        return (getChosenFlag() == ia5String_chosen);
    }

    /**
     * Get the value of 'ia5String'
     *
     * @return value of 'ia5String' field, or null if other field is selected
     */
    public com.obvivia.asn1.IA5String getIa5String() {
        // Returns null whenever another alternative is chosen, so a null result does not mean the
        // string is empty.
        return hasIa5String() ? (com.obvivia.asn1.IA5String)mChosenValue : null;
    }

    /**
     * Set the value of 'ia5String'
     *
     * @param achosen the new value for 'ia5String' field
     */
    public void setIa5String(final com.obvivia.asn1.IA5String achosen) {
        // Setting any alternative replaces whatever was chosen before. The value and the flag are
        // set together, so the cast in the matching getter agrees with the stored type.
        setChosenValue(achosen);
        setChosenFlag(ia5String_chosen);
    }


    // Static helper methods for choices
    public static DisplayText createDisplayTextWithVisibleString(com.obvivia.asn1.VisibleString achosen) {
        DisplayText lDisplayText = new DisplayText();
        lDisplayText.setVisibleString(achosen);
        return lDisplayText;
    }

    /**
     * Check if 'visibleString' has been chosen
     *
     * @return true if 'visibleString' is the chosen field
     */
    public boolean hasVisibleString() {
        return (getChosenFlag() == visibleString_chosen);
    }

    /**
     * Get the value of 'visibleString'
     *
     * @return value of 'visibleString' field, or null if other field is selected
     */
    public com.obvivia.asn1.VisibleString getVisibleString() {
        // Null unless 'visibleString' is the chosen alternative.
        return hasVisibleString() ? (com.obvivia.asn1.VisibleString)mChosenValue : null;
    }

    /**
     * Set the value of 'visibleString'
     *
     * @param achosen the new value for 'visibleString' field
     */
    public void setVisibleString(final com.obvivia.asn1.VisibleString achosen) {
        setChosenValue(achosen);
        setChosenFlag(visibleString_chosen);
    }


    // Static helper methods for choices
    public static DisplayText createDisplayTextWithBmpString(com.obvivia.asn1.BMPString achosen) {
        DisplayText lDisplayText = new DisplayText();
        lDisplayText.setBmpString(achosen);
        return lDisplayText;
    }

    /**
     * Check if 'bmpString' has been chosen
     *
     * @return true if 'bmpString' is the chosen field
     */
    public boolean hasBmpString() {
        return (getChosenFlag() == bmpString_chosen);
    }

    /**
     * Get the value of 'bmpString'
     *
     * @return value of 'bmpString' field, or null if other field is selected
     */
    public com.obvivia.asn1.BMPString getBmpString() {
        // Null unless 'bmpString' is the chosen alternative.
        return hasBmpString() ? (com.obvivia.asn1.BMPString)mChosenValue : null;
    }

    /**
     * Set the value of 'bmpString'
     *
     * @param achosen the new value for 'bmpString' field
     */
    public void setBmpString(final com.obvivia.asn1.BMPString achosen) {
        setChosenValue(achosen);
        setChosenFlag(bmpString_chosen);
    }


    // Static helper methods for choices
    public static DisplayText createDisplayTextWithUtf8String(com.obvivia.asn1.UTF8String16 achosen) {
        // The 'utf8String' alternative uses UTF8String16 in every accessor and in createInstance.
        // These must match for the cast in getUtf8String to succeed.
        DisplayText lDisplayText = new DisplayText();
        lDisplayText.setUtf8String(achosen);
        return lDisplayText;
    }

    /**
     * Check if 'utf8String' has been chosen
     *
     * @return true if 'utf8String' is the chosen field
     */
    public boolean hasUtf8String() {
        return (getChosenFlag() == utf8String_chosen);
    }

    /**
     * Get the value of 'utf8String'
     *
     * @return value of 'utf8String' field, or null if other field is selected
     */
    public com.obvivia.asn1.UTF8String16 getUtf8String() {
        return hasUtf8String() ? (com.obvivia.asn1.UTF8String16)mChosenValue : null;
    }

    /**
     * Set the value of 'utf8String'
     *
     * @param achosen the new value for 'utf8String' field
     */
    public void setUtf8String(final com.obvivia.asn1.UTF8String16 achosen) {
        setChosenValue(achosen);
        setChosenFlag(utf8String_chosen);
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
     * Get static type information for 'DisplayText'
     * 
     * @return TypeInfo
     * 
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo; 
    }

    // Abstract routine for creation of choice values by field id.
    public com.obvivia.asn1.AbstractData createInstance(int fieldID) {
        // Flags run from 1 to 4, while the field list in the type info is indexed 0 to 3. A flag
        // is therefore its field index plus one; for example, bmpString_chosen (3) is field 2. Any
        // other flag throws InternalError.
        switch (fieldID) {
        case ia5String_chosen: return new com.obvivia.asn1.IA5String();
        case visibleString_chosen: return new com.obvivia.asn1.VisibleString();
        case bmpString_chosen: return new com.obvivia.asn1.BMPString();
        case utf8String_chosen: return new com.obvivia.asn1.UTF8String16();
        default: throw new InternalError("Choice.createInstance()");
        }
    }

    // Constants: chosen tags for each type within the 'DisplayText' CHOICE type
    public static final int ia5String_chosen = 1;
    /**
     * Any change to these values must stay consistent with createInstance and with the field
     * indexes in the type info.
     */
    public static final int visibleString_chosen = 2;
    public static final int bmpString_chosen = 3;
    public static final int utf8String_chosen = 4;

    /**
     * Tags are null because an untagged CHOICE has no tag of its own; each alternative is
     * recognised by its own universal tag. The tag decoder lists tags in ascending order, not in
     * field order: 12 (UTF8String) maps to field 3, 22 (IA5String) to field 0, 26 (VisibleString)
     * to field 1, and 30 (BMPString) to field 2. The UTF8 alternative carries only the size limit,
     * with no alphabet constraint.
     */
    private static final com.obvivia.metadata.ChoiceInfo c_typeinfo = new com.obvivia.metadata.ChoiceInfo(
        /* TypeInfo for 'DisplayText' */
        new com.obvivia.metadata.Tags((short[])null),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1implicit88", "DisplayText"),
        new com.obvivia.metadata.QName("PKIX1Implicit88", "DisplayText"),
        798739,
        null,
        new com.obvivia.metadata.FieldsList(
            new com.obvivia.metadata.FieldInfo[] {
                new com.obvivia.metadata.FieldInfo(
                    new com.obvivia.metadata.TypeInfoRef(
                        /* TypeInfo 'IA5String' for alternative 'ia5String' of type 'DisplayText' */
                        new com.obvivia.metadata.KMCStringInfo(
                            /* TypeInfo for 'IA5String' */
                            new com.obvivia.metadata.Tags(new short[] {22}),
                            new com.obvivia.metadata.QName("com.obvivia.asn1", "IA5String"),
                            new com.obvivia.metadata.QName("builtin", "IA5String"),
                            798739,
                            new com.obvivia.metadata.Intersection(
                                new com.obvivia.metadata.SizeConstraint(
                                    new com.obvivia.metadata.ValueRangeConstraint(
                                        new com.obvivia.metadata.AbstractBounds(
                                            new com.obvivia.asn1.INTEGER(1),
                                            new com.obvivia.asn1.INTEGER(200),
                                            0))),
                                new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.IA5StringPAInfo.pa)),
                            null,
                            null)),
                    "ia5String",
                    0,
                    2),
                new com.obvivia.metadata.FieldInfo(
                    new com.obvivia.metadata.TypeInfoRef(
                        /* TypeInfo 'VisibleString' for alternative 'visibleString' of type 'DisplayText' */
                        new com.obvivia.metadata.KMCStringInfo(
                            /* TypeInfo for 'VisibleString' */
                            new com.obvivia.metadata.Tags(new short[] {26}),
                            new com.obvivia.metadata.QName("com.obvivia.asn1", "VisibleString"),
                            new com.obvivia.metadata.QName("builtin", "VisibleString"),
                            798739,
                            new com.obvivia.metadata.Intersection(
                                new com.obvivia.metadata.SizeConstraint(
                                    new com.obvivia.metadata.ValueRangeConstraint(
                                        new com.obvivia.metadata.AbstractBounds(
                                            new com.obvivia.asn1.INTEGER(1),
                                            new com.obvivia.asn1.INTEGER(200),
                                            0))),
                                new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.VisibleStringPAInfo.pa)),
                            null,
                            null)),
                    "visibleString",
                    1,
                    2),
                new com.obvivia.metadata.FieldInfo(
                    new com.obvivia.metadata.TypeInfoRef(
                        /* TypeInfo 'BMPString' for alternative 'bmpString' of type 'DisplayText' */
                        new com.obvivia.metadata.KMCStringInfo(
                            /* TypeInfo for 'BMPString' */
                            new com.obvivia.metadata.Tags(new short[] {30}),
                            new com.obvivia.metadata.QName("com.obvivia.asn1", "BMPString"),
                            new com.obvivia.metadata.QName("builtin", "BMPString"),
                            798739,
                            new com.obvivia.metadata.Intersection(
                                new com.obvivia.metadata.SizeConstraint(
                                    new com.obvivia.metadata.ValueRangeConstraint(
                                        new com.obvivia.metadata.AbstractBounds(
                                            new com.obvivia.asn1.INTEGER(1),
                                            new com.obvivia.asn1.INTEGER(200),
                                            0))),
                                new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.BMPStringPAInfo.pa)),
                            null,
                            null)),
                    "bmpString",
                    2,
                    2),
                new com.obvivia.metadata.FieldInfo(
                    new com.obvivia.metadata.TypeInfoRef(
                        /* TypeInfo 'UTF8String16' for alternative 'utf8String' of type 'DisplayText' */
                        new com.obvivia.metadata.VectorInfo(
                            /* TypeInfo for 'UTF8String16' */
                            new com.obvivia.metadata.Tags(new short[] {12}),
                            new com.obvivia.metadata.QName("com.obvivia.asn1", "UTF8String16"),
                            new com.obvivia.metadata.QName("builtin", "UTF8String16"),
                            798739,
                            new com.obvivia.metadata.SizeConstraint(
                                new com.obvivia.metadata.ValueRangeConstraint(
                                    new com.obvivia.metadata.AbstractBounds(
                                        new com.obvivia.asn1.INTEGER(1),
                                        new com.obvivia.asn1.INTEGER(200),
                                        0))),
                            null)),
                    "utf8String",
                    3,
                    2)
            }),
        0,
        new com.obvivia.metadata.TagDecoder(
            new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short) 12, 3),
                new com.obvivia.metadata.TagDecoderElement((short) 22, 0),
                new com.obvivia.metadata.TagDecoderElement((short) 26, 1),
                new com.obvivia.metadata.TagDecoderElement((short) 30, 2)
            }));
}
