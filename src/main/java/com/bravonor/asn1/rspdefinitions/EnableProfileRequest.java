/*
 * Models a two-field request. Its first field, in slot 0 of mComponents, is a choice between an
 * isdpAid and an iccid, and its second, in slot 1, is a refresh flag. The outer sequence's
 * accessors cast or assign those slots, with boolean overloads that wrap and unwrap BOOLEAN. The
 * nested ProfileIdentifier stores one chosen value plus a flag telling which alternative it holds.
 * Static blocks in both classes build shared metadata that links field names, indexes, tags and
 * types.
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

public class EnableProfileRequest
        extends Sequence {

    private static final SequenceInfo c_typeinfo;

    /**
     * Both slots start null, so call initComponents or the setters before reading; getRefreshFlag
     * unwraps slot 1.
     */
    public EnableProfileRequest() {
        mComponents = new AbstractData[2];
    }

    public void initComponents() {
        mComponents[0] = new ProfileIdentifier();
        mComponents[1] = new BOOLEAN();
    }

    public EnableProfileRequest(ProfileIdentifier profileIdentifier, BOOLEAN refreshFlag) {
        mComponents = new AbstractData[2];
        setProfileIdentifier(profileIdentifier);
        setRefreshFlag(refreshFlag);
    }

    /**
     * Wraps the primitive in a new BOOLEAN and delegates, so both field constructors produce the
     * same state.
     */
    public EnableProfileRequest(ProfileIdentifier profileIdentifier, boolean refreshFlag) {
        this(profileIdentifier, new BOOLEAN(refreshFlag));
    }

    /**
     * Index 0 yields a new ProfileIdentifier and index 1 a new BOOLEAN; any other index throws
     * InternalError.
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
        return ((ProfileIdentifier) mComponents[0]);
    }

    public void setProfileIdentifier(ProfileIdentifier value) {
        mComponents[0] = value;
    }

    /**
     * Unwraps slot 1, so it throws NullPointerException if the flag was never set, for example
     * after the no-argument constructor without initComponents.
     */
    public boolean getRefreshFlag() {
        return (((BOOLEAN) mComponents[1]).booleanValue());
    }

    /**
     * Replaces slot 1 with a new BOOLEAN instead of changing the stored object, so a BOOLEAN
     * passed in earlier keeps its old value.
     */
    public void setRefreshFlag(boolean value) {
        setRefreshFlag(new BOOLEAN(value));
    }

    public void setRefreshFlag(BOOLEAN value) {
        mComponents[1] = value;
    }

    public boolean isPDU() {
        return true;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    static {
        short[] _tag0 = {
                -32719
        };
        Tags _tags246 = new Tags(_tag0);

        // The choice field is referenced by the binary name of the nested class, with '$' between
        // the outer and inner names. Renaming either class means changing this string too.
        SequenceFieldInfo _rep11 = new SequenceFieldInfo(new TypeInfoRef(new QName(
                "com.bravonor.asn1.rspdefinitions", "EnableProfileRequest$ProfileIdentifier")), "profileIdentifier",
                0, 2, null);

        short[] _tag1 = {
                -32767
        };
        Tags _tags247 = new Tags(_tag1);

        // refreshFlag gets inline BOOLEAN metadata with tag -32767, the same value its decoder
        // below maps to field index 1.
        SequenceFieldInfo _rep12 = new SequenceFieldInfo(new TypeInfoRef(new TypeInfo(_tags247, new QName(
                "com.obvivia.asn1", "BOOLEAN"), new QName("builtin", "BOOLEAN"), 798739, null)), "refreshFlag", 1, 2, null);

        SequenceFieldInfo[] _fields3 = {
                _rep11, _rep12
        };
        FieldsList _fieldsList3 = new FieldsList(_fields3);

        // Field 0 is selected by -32768, which is the tag set given to ProfileIdentifier's own
        // ChoiceInfo, not one declared in this block.
        TagDecoderElement[] _decoders23 = {
                new TagDecoderElement((short) -32768, 0)
        };

        TagDecoderElement[] _decoders24 = {
                new TagDecoderElement((short) -32767, 1)
        };

        TagDecoder[] _de3 = {
                new TagDecoder(_decoders23), new TagDecoder(_decoders24)
        };
        TagDecoders _tagDecoders3 = new TagDecoders(_de3);

        c_typeinfo = new SequenceInfo(_tags246, new QName("com.bravonor.asn1.rspdefinitions",
                "EnableProfileRequest"), new QName("RSPDefinitions", "EnableProfileRequest"), 798743, null,
                _fieldsList3, 0, _tagDecoders3, 0);
    }

    /**
     * Holds one alternative at a time: the object in mChosenValue and its number in the chosen
     * flag, 1 for isdpAid and 2 for iccid. Each setter stores the value and then sets the flag, so
     * a later setter switches the choice, and each getter returns null unless the flag matches.
     */
    public static class ProfileIdentifier
            extends Choice {

        private static final ChoiceInfo c_typeinfo;
        /**
         * Flag numbers are one above the zero-based field indexes in the static block: isdpAid is
         * field 0 but flag 1, and iccid is field 1 but flag 2.
         */
        public static final int isdpAid_chosen = 1;
        public static final int iccid_chosen = 2;

        public static ProfileIdentifier createProfileIdentifierWithIsdpAid(OctetTo16 isdpAid) {
            ProfileIdentifier obj = new ProfileIdentifier();
            obj.setIsdpAid(isdpAid);
            return obj;
        }

        public boolean hasIsdpAid() {
            return getChosenFlag() == 1;
        }

        /**
         * Returns null rather than throwing when the flag is anything other than 1.
         */
        public OctetTo16 getIsdpAid() {
            if (hasIsdpAid()) {
                return ((OctetTo16) mChosenValue);
            }
            return null;
        }

        public void setIsdpAid(OctetTo16 value) {
            setChosenValue(value);
            setChosenFlag(1);
        }

        public static ProfileIdentifier createProfileIdentifierWithIccid(Iccid iccid) {
            ProfileIdentifier obj = new ProfileIdentifier();
            obj.setIccid(iccid);
            return obj;
        }

        public boolean hasIccid() {
            return getChosenFlag() == 2;
        }

        public Iccid getIccid() {
            if (hasIccid()) {
                return ((Iccid) mChosenValue);
            }
            return null;
        }

        public void setIccid(Iccid value) {
            setChosenValue(value);
            setChosenFlag(2);
        }

        /**
         * Flag values above 2 have no accessor in this class; this reports such a value as a
         * chosen alternative beyond the two named ones.
         */
        public final boolean hasUnknownExtension() {
            return getChosenFlag() > 2;
        }

        /**
         * Cases follow the flag numbering 1 and 2, not the field indexes 0 and 1; index 0, or
         * anything above 2, throws InternalError.
         */
        public AbstractData createInstance(int index) {
            switch (index) {
                case 1:
                    return new OctetTo16();
                case 2:
                    return new Iccid();
                default:
                    throw new InternalError("Choice.createInstance()");
            }
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        static {
            short[] _tag0 = {
                    -32768
            };
            Tags _tags52 = new Tags(_tag0);

            short[] _tag1 = {
                    16399
            };
            Tags _tags53 = new Tags(_tag1);

            // Limits isdpAid's size to the range 1 to 16; it is attached to isdpAid's inline
            // vector metadata below.
            SizeConstraint _rep13 = new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1),
                    new INTEGER(16), 0)));

            FieldInfo _rep10 = new FieldInfo(new TypeInfoRef(new VectorInfo(_tags53, new QName(
                    "com.bravonor.asn1.rspdefinitions", "OctetTo16"), new QName("RSPDefinitions", "OctetTo16"),
                    798739, _rep13, null)), "isdpAid", 0, 2);

            FieldInfo _rep14 = new FieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "Iccid")),
                    "iccid", 1, 2);

            FieldInfo[] _fields13 = {
                    _rep10, _rep14
            };
            FieldsList _fieldsList5 = new FieldsList(_fields13);

            // A single decoder covers the whole choice and maps each alternative's tag to its
            // field index. 16399, the tag given to isdpAid above, selects index 0, and 16410
            // selects index 1, iccid.
            TagDecoderElement[] _decoders5 = {
                    new TagDecoderElement((short) 16399, 0), new TagDecoderElement((short) 16410, 1)
            };

            TagDecoder _de5 = new TagDecoder(_decoders5);

            // The ASN.1 name is the builtin CHOICE, while the Java name is the same nested binary
            // name that the outer field's reference uses.
            c_typeinfo = new ChoiceInfo(_tags52, new QName("com.bravonor.asn1.rspdefinitions",
                    "EnableProfileRequest$ProfileIdentifier"), new QName("builtin", "CHOICE"), 798743, null,
                    _fieldsList5, 0, _de5);
        }

    }
}
