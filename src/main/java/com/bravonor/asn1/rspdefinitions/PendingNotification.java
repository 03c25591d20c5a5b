/*
 * Represents a choice between a profile installation result and another signed notification,
 * keeping one selected value plus an integer flag in the inherited Choice state. The setters and
 * the static factories store the value with setChosenValue and then record flag 1 or 2. The has
 * methods compare that flag, and each getter casts the stored value only when the flag matches;
 * otherwise it returns null. The static c_typeinfo metadata, returned by both getTypeInfo methods,
 * describes the two alternatives and maps incoming tags to field indices, and createInstance
 * returns a new empty object for flag 1 or 2.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class PendingNotification extends Choice {
    /**
     * Shared metadata for every instance. Alternative 0 embeds full sequence metadata for
     * ProfileInstallationResult with tag -32713, while alternative 1 only refers to
     * OtherSignedNotification by name. The tag decoder maps tag -32713 to field 0 and tag 16 to
     * field 1. Field index plus one lines up with the chosen flags below; for example, a tag of 16
     * selects field 1, which corresponds to flag 2.
     */
    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(
            new Tags(null),
            new QName("com.bravonor.asn1.rspdefinitions", "PendingNotification"),
            new QName("RSPDefinitions", "PendingNotification"),
            798743,
            null,
            new FieldsList((new FieldInfo[]{
                    new FieldInfo(new TypeInfoRef(new SequenceInfo(
                            new Tags(new short[]{-32713}),
                            new QName("com.bravonor.asn1.rspdefinitions", "ProfileInstallationResult"),
                            new QName("RSPDefinitions", "ProfileInstallationResult"),
                            798743,
                            null,
                            new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInstallationResult")),
                            0,
                            new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInstallationResult")),
                            0
                    )),
                            "profileInstallationResult",
                            0,
                            2
                    ),
                    new FieldInfo(
                            new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "OtherSignedNotification")),
                            "otherSignedNotification",
                            1,
                            2
                    )
            })),
            0,
            new TagDecoder(
                    new TagDecoderElement[]{
                            new TagDecoderElement((short) -32713, 0),
                            new TagDecoderElement((short) 16, 1)
                    })
    );
    /**
     * Flag values compared against getChosenFlag; each is one more than its field index in
     * c_typeinfo.
     */
    public static final int profileInstallationResult_chosen = 1;
    public static final int otherSignedNotification_chosen = 2;
    /**
     * Builds a new choice with the installation-result alternative already selected, by way of the
     * same setter callers would use.
     */
    public static PendingNotification createPendingNotificationWithProfileInstallationResult(
            com.bravonor.asn1.rspdefinitions.ProfileInstallationResult result) {
        PendingNotification t = new PendingNotification();
        t.setProfileInstallationResult(result);
        return t;
    }

    public boolean hasProfileInstallationResult() {
        return getChosenFlag() == 1;
    }

    /**
     * Returns null rather than throwing when the other alternative, or any flag other than 1, is
     * current, so a null here does not by itself tell which alternative is set.
     */
    public com.bravonor.asn1.rspdefinitions.ProfileInstallationResult getProfileInstallationResult() {
        if (hasProfileInstallationResult()) {
            return (com.bravonor.asn1.rspdefinitions.ProfileInstallationResult) mChosenValue;
        } else {
            return null;
        }
    }

    /**
     * The value is stored before the flag is switched, so one call changes both; selecting this
     * alternative replaces whatever notification was chosen before.
     */
    public void setProfileInstallationResult(
            com.bravonor.asn1.rspdefinitions.ProfileInstallationResult result) {
        setChosenValue(result);
        setChosenFlag(1);
    }

    /**
     * Builds a new choice with the other-signed-notification alternative selected, which leaves
     * the installation-result getter returning null.
     */
    public static PendingNotification createPendingNotificationWithOtherSignedNotification(
            com.bravonor.asn1.rspdefinitions.OtherSignedNotification notification) {
        PendingNotification t = new PendingNotification();
        t.setOtherSignedNotification(notification);
        return t;
    }

    public boolean hasOtherSignedNotification() {
        return getChosenFlag() == 2;
    }

    public com.bravonor.asn1.rspdefinitions.OtherSignedNotification getOtherSignedNotification() {
        if (hasOtherSignedNotification()) {
            return (com.bravonor.asn1.rspdefinitions.OtherSignedNotification) mChosenValue;
        } else {
            return null;
        }
    }

    public void setOtherSignedNotification(
            com.bravonor.asn1.rspdefinitions.OtherSignedNotification notification) {
        setChosenValue(notification);
        setChosenFlag(2);
    }

    /**
     * Indices here follow the chosen-flag numbering, 1 and 2, not the zero-based field indices in
     * c_typeinfo; any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 1:
                return new com.bravonor.asn1.rspdefinitions.ProfileInstallationResult();
            case 2:
                return new com.bravonor.asn1.rspdefinitions.OtherSignedNotification();
            default:
                throw new InternalError("Choice.createInstance()");
        }
    }

    /**
     * A flag above 2 means an alternative not named in this class is current, and both getters
     * then return null.
     */
    public final boolean hasUnknownExtension() {
        return getChosenFlag() > 2;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}
