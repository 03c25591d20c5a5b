/*
 * Models the DisableProfileRequest SEQUENCE as a two-slot component array, with a
 * ProfileIdentifier CHOICE in slot 0 and a BOOLEAN refresh flag in slot 1. Callers fill the slots
 * through the constructors or setters, or through initComponents, which puts fresh empty values in
 * both; createInstance builds an empty value for a given slot index. The static SequenceInfo and
 * the nested ChoiceInfo are built once at class load and describe field names, positions, tags and
 * tag decoders. Their field positions must line up with the array slots and the createInstance
 * cases. The nested ProfileIdentifier holds one chosen value plus a flag that records which
 * alternative it is.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

/**
 * The <code>DisableProfileRequest</code> class represents the ASN.1
 * SEQUENCE type defined as follows:
 *
 * <pre>
 * DisableProfileRequest ::= [50] SEQUENCE {
 *   profileIdentifier ProfileIdentifier,
 *   refreshFlag [1] BOOLEAN
 * }
 * </pre>
 * <p>
 * For more information about ASN.1 SEQUENCE type definitions,
 * see {@link com.obvivia.asn1.Sequence SEQUENCE overview}.
 */
public class DisableProfileRequest extends Sequence {

    /**
     * Both slots stay null until initComponents or the setters run, so getProfileIdentifier then
     * returns null and getRefreshFlag throws NullPointerException.
     */
    public DisableProfileRequest() {
        mComponents = new AbstractData[2];
    }

    public DisableProfileRequest(ProfileIdentifier profileIdentifier,
            BOOLEAN refreshFlag) {
        mComponents = new AbstractData[2];
        setProfileIdentifier(profileIdentifier);
        setRefreshFlag(refreshFlag);
    }

    /**
     * Wraps the primitive in a new BOOLEAN and delegates, so both constructors leave the same slot
     * layout.
     */
    public DisableProfileRequest(
        ProfileIdentifier profileIdentifier, boolean refreshFlag) {
        this(profileIdentifier, new BOOLEAN(refreshFlag));
    }

    /**
     * Overwrites any values already held in both slots with new default-constructed ones.
     */
    public void initComponents() {
        mComponents[0] = new ProfileIdentifier();
        mComponents[1] = new BOOLEAN();
    }

    /**
     * Slot indexes follow the field order in c_typeinfo: 0 is profileIdentifier and 1 is
     * refreshFlag. Any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
        case 0:
            return new ProfileIdentifier();
        case 1:
            return new BOOLEAN();
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public ProfileIdentifier getProfileIdentifier() {
        return (ProfileIdentifier)mComponents[0];
    }

    public void setProfileIdentifier(ProfileIdentifier profileIdentifier) {
        mComponents[0] = profileIdentifier;
    }

    public boolean getRefreshFlag() {
        // Casts and unboxes slot 1, so it throws NullPointerException while the flag has never
        // been set.
        return ((BOOLEAN)mComponents[1]).booleanValue();
    }

    public void setRefreshFlag(boolean refreshFlag) {
        setRefreshFlag(new BOOLEAN(refreshFlag));
    }

    public void setRefreshFlag(BOOLEAN refreshFlag) {
        // Stores the given object itself in slot 1, so a null argument leaves the slot null.
        mComponents[1] = refreshFlag;
    }


    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }

    /**
     * The <code>ProfileIdentifier</code> class represents the nested ASN.1
     * CHOICE type defined as follows:
     *
     * <pre>
     * ProfileIdentifier ::= [0] CHOICE {
     *   isdpAid [APPLICATION 15] OctetTo16,
     *   iccid Iccid
     * }
     * </pre>
     * <p>
     * For more information about ASN.1 CHOICE type definitions,
     * see {@link com.obvivia.asn1.Choice CHOICE overview}.
     */
    public static class ProfileIdentifier extends Choice {

        public ProfileIdentifier() {
        }

        /**
         * Builds an instance with the isdpAid alternative already chosen, so hasIsdpAid() on the
         * result returns true.
         */
        public static ProfileIdentifier createProfileIdentifierWithIsdpAid(
            OctetTo16 isdpAid) {
            ProfileIdentifier result = new ProfileIdentifier();
            result.setIsdpAid(isdpAid);
            return result;
        }

        public boolean hasIsdpAid() {
            return (getChosenFlag() == isdpAid_chosen);
        }

        public OctetTo16 getIsdpAid() {
            // Returns null rather than throwing when iccid is the chosen alternative or when
            // nothing has been chosen yet.
            if (hasIsdpAid())
                return (OctetTo16)mChosenValue;
            return null;
        }

        public void setIsdpAid(OctetTo16 isdpAid) {
            // Replaces whatever alternative was held before. The value is stored first and then
            // the flag is switched to isdpAid_chosen.
            setChosenValue(isdpAid);
            setChosenFlag(isdpAid_chosen);
        }

        public static ProfileIdentifier createProfileIdentifierWithIccid(
            Iccid iccid) {
            ProfileIdentifier result = new ProfileIdentifier();
            result.setIccid(iccid);
            return result;
        }

        public boolean hasIccid() {
            return (getChosenFlag() == iccid_chosen);
        }

        public Iccid getIccid() {
            if (hasIccid())
                return (Iccid)mChosenValue;
            return null;
        }

        public void setIccid(Iccid iccid) {
            setChosenValue(iccid);
            setChosenFlag(iccid_chosen);
        }


        /**
         * The switch is keyed by the one-based chosen-flag constants, not by the zero-based field
         * positions used in c_typeinfo.
         */
        public AbstractData createInstance(int index) {
            switch (index) {
            case isdpAid_chosen:
                return new OctetTo16();
            case iccid_chosen:
                return new Iccid();
            default:
                throw new InternalError(
                    "Choice.createInstance()");
            }
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        /**
         * Chosen flags are one-based: flag 1 maps to field position 0 (isdpAid) and flag 2 maps to
         * position 1 (iccid).
         */
        public static final int isdpAid_chosen = 1;
        public static final int iccid_chosen = 2;

        private static final ChoiceInfo c_typeinfo;

        static {
            Tags tags = new Tags(new short[]{-32768});
            QName qName = new QName(
                "com.bravonor.asn1.rspdefinitions", "DisableProfileRequest$ProfileIdentifier");
            QName qNameBT = new QName("builtin", "CHOICE");
            FieldInfo[] componentTypes = new FieldInfo[2];
            {
                Tags componentTags = new Tags(new short[]{
    (short)0x400F});
                QName componentName = new QName(
                    "com.bravonor.asn1.rspdefinitions", "OctetTo16");
                QName componentNameBT = new QName("RSPDefinitions", "OctetTo16");
                // Inline metadata for the isdpAid alternative, with a size constraint whose bounds
                // are INTEGER(1) and INTEGER(16), matching OctetTo16 in the definition.
                VectorInfo componentInfo = new VectorInfo(componentTags,
                    componentName, componentNameBT, 798739,
                    new SizeConstraint(new ValueRangeConstraint(
                        new AbstractBounds(new INTEGER(1), new INTEGER(16),
                        0))), null);
                TypeInfoRef componentRef = new TypeInfoRef(componentInfo);
                componentTypes[0] = new FieldInfo(componentRef,
                    "isdpAid", 0, 2);
            }
            {
                // Iccid is referenced only by qualified name, without an inline TypeInfo.
                QName componentName = new QName(
                    "com.bravonor.asn1.rspdefinitions", "Iccid");
                TypeInfoRef componentRef = new TypeInfoRef(componentName);
                componentTypes[1] = new FieldInfo(componentRef,
                    "iccid", 1, 2);
            }
            FieldsList fields = new FieldsList(componentTypes);
            // Maps each alternative's tag to its field position. The first entry uses the same tag
            // value as isdpAid's componentTags, so changing one requires changing the other.
            TagDecoder tagDecoder = new TagDecoder(new TagDecoderElement[]{
                new TagDecoderElement((short)0x400F, 0),
                new TagDecoderElement((short)0x401A, 1)});
            c_typeinfo = new ChoiceInfo(tags, qName, qNameBT, 798743,
                null, fields, 0, tagDecoder);
        }

        public final boolean hasUnknownExtension() {
            // Any chosen flag above iccid_chosen counts as unknown. For example, flag 3 returns
            // true, while 1 or 2 return false.
            return (getChosenFlag() > iccid_chosen);
        }
    }

    private static final SequenceInfo c_typeinfo;

    static {
        Tags tags = new Tags(new short[]{
    (short)0x8032});
        QName qName = new QName(
            "com.bravonor.asn1.rspdefinitions", "DisableProfileRequest");
        QName qNameBT = new QName("RSPDefinitions", "DisableProfileRequest");
        // Two entries whose positions, 0 and 1, must match the mComponents slots and the
        // createInstance cases.
        SequenceFieldInfo[] componentTypes = new SequenceFieldInfo[2];
        {
            // The nested class is referenced by its outer$inner qualified name. Renaming
            // ProfileIdentifier means changing this string and the one in its own static block.
            QName componentName = new QName(
                "com.bravonor.asn1.rspdefinitions", "DisableProfileRequest$ProfileIdentifier");
            TypeInfoRef componentRef = new TypeInfoRef(componentName);
            componentTypes[0] = new SequenceFieldInfo(componentRef,
                "profileIdentifier", 0, 2, null);
        }
        {
            // refreshFlag carries its own explicit tag list, separate from the builtin BOOLEAN
            // name that follows.
            Tags componentTags = new Tags(new short[]{
    (short)0x8001});
            QName componentName = new QName(
                "com.obvivia.asn1", "BOOLEAN");
            QName componentNameBT = new QName("builtin", "BOOLEAN");
            TypeInfo componentInfo = new TypeInfo(componentTags,
                componentName, componentNameBT, 798739, null);
            TypeInfoRef componentRef = new TypeInfoRef(componentInfo);
            componentTypes[1] = new SequenceFieldInfo(componentRef,
                "refreshFlag", 1, 2, null);
        }
        FieldsList fields = new FieldsList(componentTypes);
        // One decoder per field position, each with a single entry. The tag in tagDecoders[1] is
        // the same value as refreshFlag's componentTags.
        TagDecoder[] tagDecoders = new TagDecoder[2];
        tagDecoders[0] = new TagDecoder(new TagDecoderElement[]{
            new TagDecoderElement((short)0x8000, 0)});
        tagDecoders[1] = new TagDecoder(new TagDecoderElement[]{
            new TagDecoderElement((short)0x8001, 1)});
        c_typeinfo = new SequenceInfo(tags, qName, qNameBT, 798743,
            null, fields, 0,
            new TagDecoders(tagDecoders), 0);
    }

}
