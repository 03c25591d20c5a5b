/*
 * Models a fifteen-component ASN.1 SEQUENCE whose values live in the inherited mComponents array,
 * one slot per field in declaration order. Constructors and typed setters fill slots, and getters
 * cast them back. The has/delete pairs for slots 5, 6, 10, 11 and 14 rely on the base class's
 * presence tracking. initComponents and createInstance hand out fresh per-slot objects, and the
 * static c_typeinfo describes each field's tag, type, constraints and index, along with a
 * tag-decoding table. Three nested types define the two key-identifier lists in slots 8 and 9 and
 * the named-integer category in slot 10.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;

/**
 * A field's slot index must be the same number in its accessors, in initComponents, in
 * createInstance and in its field entry in c_typeinfo. If one changes without the others, data
 * lands in the wrong slot or a getter's cast fails with ClassCastException.
 */
public class EUICCInfo2 extends Sequence {

    public EUICCInfo2() {
        super();
        // Allocates fifteen null slots. The length must equal the number of field entries in
        // c_typeinfo, because every accessor indexes the array directly and index 14 would
        // otherwise throw ArrayIndexOutOfBoundsException.
        mComponents = new AbstractData[15];
    }

    /**
     * Fills every slot, the optional ones included, in field order. The setters do no checking, so
     * a null argument is stored as it is.
     */
    public EUICCInfo2(VersionType profileVersion, VersionType svn, VersionType euiccFirmwareVer, OctetString extCardResource, UICCCapability uiccCapability, VersionType javacardVersion, VersionType globalplatformVersion, RspCapability rspCapability, EuiccCiPKIdListForVerification euiccCiPKIdListForVerification, EuiccCiPKIdListForSigning euiccCiPKIdListForSigning, EuiccCategory euiccCategory, PprIds forbiddenProfilePolicyRules, VersionType ppVersion, UTF8String16 sasAcreditationNumber, CertificationDataObject certificationDataObject) {
        super();
        mComponents = new AbstractData[15];
        this.setProfileVersion(profileVersion);
        this.setSvn(svn);
        this.setEuiccFirmwareVer(euiccFirmwareVer);
        this.setExtCardResource(extCardResource);
        this.setUiccCapability(uiccCapability);
        this.setJavacardVersion(javacardVersion);
        this.setGlobalplatformVersion(globalplatformVersion);
        this.setRspCapability(rspCapability);
        this.setEuiccCiPKIdListForVerification(euiccCiPKIdListForVerification);
        this.setEuiccCiPKIdListForSigning(euiccCiPKIdListForSigning);
        this.setEuiccCategory(euiccCategory);
        this.setForbiddenProfilePolicyRules(forbiddenProfilePolicyRules);
        this.setPpVersion(ppVersion);
        this.setSasAcreditationNumber(sasAcreditationNumber);
        this.setCertificationDataObject(certificationDataObject);
    }

    /**
     * Takes only the ten fields that have no has/delete pair, keeping their relative order. Slots
     * 5, 6, 10, 11 and 14 stay null from the array allocation.
     */
    public EUICCInfo2(VersionType profileVersion, VersionType svn, VersionType euiccFirmwareVer, OctetString extCardResource, UICCCapability uiccCapability, RspCapability rspCapability, EuiccCiPKIdListForVerification euiccCiPKIdListForVerification, EuiccCiPKIdListForSigning euiccCiPKIdListForSigning, VersionType ppVersion, UTF8String16 sasAcreditationNumber) {
        super();
        mComponents = new AbstractData[15];
        this.setProfileVersion(profileVersion);
        this.setSvn(svn);
        this.setEuiccFirmwareVer(euiccFirmwareVer);
        this.setExtCardResource(extCardResource);
        this.setUiccCapability(uiccCapability);
        this.setRspCapability(rspCapability);
        this.setEuiccCiPKIdListForVerification(euiccCiPKIdListForVerification);
        this.setEuiccCiPKIdListForSigning(euiccCiPKIdListForSigning);
        this.setPpVersion(ppVersion);
        this.setSasAcreditationNumber(sasAcreditationNumber);
    }

    /**
     * Overwrites every slot with a new default object of that slot's type, discarding anything
     * already set. The index-to-type mapping is the same as in createInstance, so the two must be
     * edited together.
     */
    public void initComponents() {
        this.mComponents[0] = new VersionType();
        this.mComponents[1] = new VersionType();
        this.mComponents[2] = new VersionType();
        this.mComponents[3] = new OctetString();
        this.mComponents[4] = new UICCCapability();
        this.mComponents[5] = new VersionType();
        this.mComponents[6] = new VersionType();
        this.mComponents[7] = new RspCapability();
        this.mComponents[8] = new EuiccCiPKIdListForVerification();
        this.mComponents[9] = new EuiccCiPKIdListForSigning();
        this.mComponents[10] = new EuiccCategory();
        this.mComponents[11] = new PprIds();
        this.mComponents[12] = new VersionType();
        this.mComponents[13] = new UTF8String16();
        this.mComponents[14] = new CertificationDataObject();
    }

    /**
     * Returns a new empty object of the type held at the given slot without storing it. For
     * example, index 8 yields an empty EuiccCiPKIdListForVerification and index 13 an empty
     * UTF8String16.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new VersionType();
            case 1:
                return new VersionType();
            case 2:
                return new VersionType();
            case 3:
                return new OctetString();
            case 4:
                return new UICCCapability();
            case 5:
                return new VersionType();
            case 6:
                return new VersionType();
            case 7:
                return new RspCapability();
            case 8:
                return new EuiccCiPKIdListForVerification();
            case 9:
                return new EuiccCiPKIdListForSigning();
            case 10:
                return new EuiccCategory();
            case 11:
                return new PprIds();
            case 12:
                return new VersionType();
            case 13:
                return new UTF8String16();
            case 14:
                return new CertificationDataObject();
            default:
                // Any index outside 0 to 14 ends here. InternalError is an Error rather than an
                // Exception, so a catch (Exception) block will not intercept it.
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Returns the slot cast to its field type, or null if the slot was never filled, for example
     * after the no-argument constructor when initComponents has not been called.
     */
    public VersionType getProfileVersion() {
        return (VersionType) mComponents[0];
    }

    /**
     * Stores the caller's reference itself, so later changes to the passed object show through
     * this sequence. The other setters behave the same way.
     */
    public void setProfileVersion(VersionType value) {
        mComponents[0] = value;
    }

    public VersionType getSvn() {
        return (VersionType) mComponents[1];
    }

    public void setSvn(VersionType value) {
        mComponents[1] = value;
    }

    public VersionType getEuiccFirmwareVer() {
        return (VersionType) mComponents[2];
    }

    public void setEuiccFirmwareVer(VersionType value) {
        mComponents[2] = value;
    }

    public OctetString getExtCardResource() {
        return (OctetString) mComponents[3];
    }

    public void setExtCardResource(OctetString value) {
        mComponents[3] = value;
    }

    /**
     * The bit names for this field are listed in c_typeinfo, contactlessSupport through
     * multipleCsimSupport at positions 0 to 18.
     */
    public UICCCapability getUiccCapability() {
        return (UICCCapability) mComponents[4];
    }

    public void setUiccCapability(UICCCapability value) {
        mComponents[4] = value;
    }

    public VersionType getJavacardVersion() {
        return (VersionType) mComponents[5];
    }

    public void setJavacardVersion(VersionType value) {
        mComponents[5] = value;
    }

    /**
     * Presence of optional slot 5 is decided by the inherited componentIsPresent, not by a null
     * check here.
     */
    public boolean hasJavacardVersion() {
        return componentIsPresent(5);
    }

    /**
     * Clears optional slot 5 through the inherited setComponentAbsent. The pairs for slots 6, 10,
     * 11 and 14 below follow the same pattern with their own index.
     */
    public void deleteJavacardVersion() {
        setComponentAbsent(5);
    }

    public VersionType getGlobalplatformVersion() {
        return (VersionType) mComponents[6];
    }

    public void setGlobalplatformVersion(VersionType value) {
        mComponents[6] = value;
    }

    public boolean hasGlobalplatformVersion() {
        return componentIsPresent(6);
    }

    public void deleteGlobalplatformVersion() {
        setComponentAbsent(6);
    }

    /**
     * Slot 7 is required, yet the decoder entries for positions 5 and 6 also point to it, so it is
     * reached whether or not the optional slots 5 and 6 precede it.
     */
    public RspCapability getRspCapability() {
        return (RspCapability) mComponents[7];
    }

    public void setRspCapability(RspCapability value) {
        mComponents[7] = value;
    }

    public EuiccCiPKIdListForVerification getEuiccCiPKIdListForVerification() {
        return (EuiccCiPKIdListForVerification) mComponents[8];
    }

    public void setEuiccCiPKIdListForVerification(EuiccCiPKIdListForVerification value) {
        mComponents[8] = value;
    }

    public EuiccCiPKIdListForSigning getEuiccCiPKIdListForSigning() {
        return (EuiccCiPKIdListForSigning) mComponents[9];
    }

    public void setEuiccCiPKIdListForSigning(EuiccCiPKIdListForSigning value) {
        mComponents[9] = value;
    }

    public EuiccCategory getEuiccCategory() {
        return (EuiccCategory) mComponents[10];
    }

    public void setEuiccCategory(EuiccCategory value) {
        mComponents[10] = value;
    }

    public boolean hasEuiccCategory() {
        return componentIsPresent(10);
    }

    public void deleteEuiccCategory() {
        setComponentAbsent(10);
    }

    /**
     * In c_typeinfo the bit names of this field are pprUpdateControl, ppr1, ppr2 and ppr3 at
     * positions 0 to 3.
     */
    public PprIds getForbiddenProfilePolicyRules() {
        return (PprIds) mComponents[11];
    }

    public void setForbiddenProfilePolicyRules(PprIds value) {
        mComponents[11] = value;
    }

    public boolean hasForbiddenProfilePolicyRules() {
        return componentIsPresent(11);
    }

    public void deleteForbiddenProfilePolicyRules() {
        setComponentAbsent(11);
    }

    /**
     * The descriptor for this slot refers to VersionType by QName, unlike the inline VersionType
     * descriptors used for slots 0, 1, 2, 5 and 6.
     */
    public VersionType getPpVersion() {
        return (VersionType) mComponents[12];
    }

    public void setPpVersion(VersionType value) {
        mComponents[12] = value;
    }

    /**
     * The descriptor in c_typeinfo limits this string's size to the range 0 to 64, but the setter
     * itself stores a value of any length.
     */
    public UTF8String16 getSasAcreditationNumber() {
        return (UTF8String16) mComponents[13];
    }

    public void setSasAcreditationNumber(UTF8String16 value) {
        mComponents[13] = value;
    }

    public CertificationDataObject getCertificationDataObject() {
        return (CertificationDataObject) mComponents[14];
    }

    public void setCertificationDataObject(CertificationDataObject value) {
        mComponents[14] = value;
    }

    public boolean hasCertificationDataObject() {
        return componentIsPresent(14);
    }

    public void deleteCertificationDataObject() {
        setComponentAbsent(14);
    }

    /**
     * Every EUICCInfo2 object returns the same class-wide descriptor, which is also available
     * without an instance through getStaticTypeInfo.
     */
    public TypeInfo getTypeInfo() {
        return EUICCInfo2.c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Holds a SEQUENCE OF SubjectKeyIdentifier in slot 8. Its code matches the slot 9 list except
     * for its name and the tag in its ContainerInfo, -32759 here against -32758 there, which are
     * the tags the outer decoder table expects at positions 8 and 9.
     */
    public static class EuiccCiPKIdListForVerification extends SequenceOf<SubjectKeyIdentifier> {

        public EuiccCiPKIdListForVerification() {
            super();
        }

        /**
         * Builds the list from an array of identifiers by passing it to the SequenceOf base
         * constructor.
         */
        public EuiccCiPKIdListForVerification(SubjectKeyIdentifier[] values) {
            super(values);
        }

        /**
         * Supplies a new empty SubjectKeyIdentifier whenever the SequenceOf base asks for an
         * element object.
         */
        public AbstractData createInstance() {
            return new SubjectKeyIdentifier();
        }

        public TypeInfo getTypeInfo() {
            return EUICCInfo2.EuiccCiPKIdListForVerification.c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }
        private static final ContainerInfo c_typeinfo;

        static {
            // The element type is referenced by QName rather than described inline. The list's own
            // name uses the nested-class binary form EUICCInfo2$EuiccCiPKIdListForVerification,
            // the same string the outer field entry for slot 8 uses.
            c_typeinfo = new ContainerInfo(new Tags(new short[]{-32759}), new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2$EuiccCiPKIdListForVerification"), new QName("builtin", "SEQUENCE OF"), 798739, null, null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "SubjectKeyIdentifier")));
        }
    }


    /**
     * Holds the SubjectKeyIdentifier list for slot 9, built the same way as the slot 8 list.
     */
    public static class EuiccCiPKIdListForSigning extends SequenceOf<SubjectKeyIdentifier> {

        public EuiccCiPKIdListForSigning() {
            super();
        }

        public EuiccCiPKIdListForSigning(SubjectKeyIdentifier[] values) {
            super(values);
        }

        public AbstractData createInstance() {
            return new SubjectKeyIdentifier();
        }

        public TypeInfo getTypeInfo() {
            return EUICCInfo2.EuiccCiPKIdListForSigning.c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }
        private static final ContainerInfo c_typeinfo;

        static {
            // Differs from the slot 8 descriptor only in its tag and its name, which matches the
            // string in the outer field entry for slot 9.
            c_typeinfo = new ContainerInfo(new Tags(new short[]{-32758}), new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2$EuiccCiPKIdListForSigning"), new QName("builtin", "SEQUENCE OF"), 798739, null, null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "SubjectKeyIdentifier")));
        }
    }


    /**
     * Named INTEGER for slot 10 that gives names to the values 0 to 3 and keeps one shared
     * instance for each named value.
     */
    public static class EuiccCategory extends INTEGER {

        public EuiccCategory() {
            super();
        }

        public EuiccCategory(short value) {
            super(value);
        }

        public EuiccCategory(int value) {
            super(value);
        }

        public EuiccCategory(long value) {
            super(value);
        }

        /**
         * Returns the shared array of four named instances, in which element i holds value i; for
         * example, element 2 is mediumEuicc with value 2.
         */
        public com.obvivia.asn1.INTEGER[] getNamedNumbers() {
            return EUICCInfo2.EuiccCategory.cNamedNumbers;
        }

        public TypeInfo getTypeInfo() {
            return EUICCInfo2.EuiccCategory.c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        /**
         * Returns the same value as cFirstNumber, and hasLinearNumbers returns cLinearNumbers, so
         * each method must change together with its constant.
         */
        public long getFirstNumber() {
            return 0L;
        }

        public boolean hasLinearNumbers() {
            return false;
        }
        protected static final long cFirstNumber = 0L;
        protected static final boolean cLinearNumbers = false;
        /**
         * The four public constants below are the same objects as the array elements, assigned
         * from it in the static block rather than created separately.
         */
        private static final com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory[] cNamedNumbers;
        public static final com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory other;
        public static final com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory basicEuicc;
        public static final com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory mediumEuicc;
        public static final com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory contactlessEuicc;
        private static final com.obvivia.metadata.IntegerInfo c_typeinfo;

        static {
            // This order fixes the index-to-value mapping that getNamedNumbers callers see; other,
            // basicEuicc, mediumEuicc and contactlessEuicc take elements 0 to 3.
            cNamedNumbers = new com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory[]{new com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory(0), new com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory(1), new com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory(2), new com.bravonor.asn1.rspdefinitions.EUICCInfo2.EuiccCategory(3)};
            other = cNamedNumbers[0];
            basicEuicc = cNamedNumbers[1];
            mediumEuicc = cNamedNumbers[2];
            contactlessEuicc = cNamedNumbers[3];
            // The MemberList repeats the same four name and value pairs as metadata. Adding a
            // named value means updating this list, cNamedNumbers, the constant fields and Value
            // together.
            c_typeinfo = new IntegerInfo(new Tags(new short[]{-32757}), new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2$EuiccCategory"), new QName("builtin", "INTEGER"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("other", 0L), new MemberListElement("basicEuicc", 1L), new MemberListElement("mediumEuicc", 2L), new MemberListElement("contactlessEuicc", 3L)}));
        }

        /**
         * Plain long copies of the named values, which can be compared against a numeric value
         * without creating INTEGER objects.
         */
        public static final class Value {

            public static final long other = 0L;
            public static final long basicEuicc = 1L;
            public static final long mediumEuicc = 2L;
            public static final long contactlessEuicc = 3L;

        }
    }


    /**
     * Field entries in the descriptor carry indices 0 to 14 in slot order, and the flag after each
     * index is 3 for exactly the five slots with has/delete methods and 2 for the rest. Inline
     * size constraints fix the VersionType descriptors at exactly 3 and sasAcreditationNumber at 0
     * to 64. The two key lists, EuiccCategory, ppVersion and the fields inside
     * CertificationDataObject are referenced by QName, and both getTypeInfo and getStaticTypeInfo
     * return this object.
     */
    private static final SequenceInfo c_typeinfo;

    static {
        // TagDecoders hold fifteen entries, one per position, each listing the tags that may come
        // next and the slot each tag fills. Where optional slots come first, an entry lists every
        // tag that can follow. At position 5, tags map to slots 5, 6 or 7, so after uiccCapability
        // either optional version field may be skipped. At position 10, the run covers slots 10,
        // 11 and 12, with slot 12 keyed by tag 4. Position 14 lists only its own tag.
        c_typeinfo = new SequenceInfo(new Tags(new short[]{-32734}), new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2"), new QName("RSPDefinitions", "EUICCInfo2"), 798743, null, new FieldsList(new SequenceFieldInfo[]{new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32767}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), 798739, new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)), "profileVersion", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32766}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), 798739, new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)), "svn", 1, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32765}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), 798739, new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)), "euiccFirmwareVer", 2, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32764}), new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739, null, null)), "extCardResource", 3, 2, null), new SequenceFieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[]{-32763}), new QName("com.bravonor.asn1.rspdefinitions", "UICCCapability"), new QName("RSPDefinitions", "UICCCapability"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("contactlessSupport", 0L), new MemberListElement("usimSupport", 1L), new MemberListElement("isimSupport", 2L), new MemberListElement("csimSupport", 3L), new MemberListElement("akaMilenage", 4L), new MemberListElement("akaCave", 5L), new MemberListElement("akaTuak128", 6L), new MemberListElement("akaTuak256", 7L), new MemberListElement("rfu1", 8L), new MemberListElement("rfu2", 9L), new MemberListElement("gbaAuthenUsim", 10L), new MemberListElement("gbaAuthenISim", 11L), new MemberListElement("mbmsAuthenUsim", 12L), new MemberListElement("eapClient", 13L), new MemberListElement("javacard", 14L), new MemberListElement("multos", 15L), new MemberListElement("multipleUsimSupport", 16L), new MemberListElement("multipleIsimSupport", 17L), new MemberListElement("multipleCsimSupport", 18L)}))), "uiccCapability", 4, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32762}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), 798739, new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)), "javacardVersion", 5, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32761}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), 798739, new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)), "globalplatformVersion", 6, 3, null), new SequenceFieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[]{-32760}), new QName("com.bravonor.asn1.rspdefinitions", "RspCapability"), new QName("RSPDefinitions", "RspCapability"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("additionalProfile", 0L), new MemberListElement("crlSupport", 1L), new MemberListElement("rpmSupport", 2L), new MemberListElement("testProfileSupport", 3L)}))), "rspCapability", 7, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2$EuiccCiPKIdListForVerification")), "euiccCiPKIdListForVerification", 8, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2$EuiccCiPKIdListForSigning")), "euiccCiPKIdListForSigning", 9, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2$EuiccCategory")), "euiccCategory", 10, 3, null), new SequenceFieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[]{-32743}), new QName("com.bravonor.asn1.rspdefinitions", "PprIds"), new QName("RSPDefinitions", "PprIds"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("pprUpdateControl", 0L), new MemberListElement("ppr1", 1L), new MemberListElement("ppr2", 2L), new MemberListElement("ppr3", 3L)}))), "forbiddenProfilePolicyRules", 11, 3, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "VersionType")), "ppVersion", 12, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{12}), new QName("com.obvivia.asn1", "UTF8String16"), new QName("builtin", "UTF8String16"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), new INTEGER(64), 0))), null)), "sasAcreditationNumber", 13, 2, null), new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[]{-32756}), new QName("com.bravonor.asn1.rspdefinitions", "CertificationDataObject"), new QName("RSPDefinitions", "CertificationDataObject"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "CertificationDataObject")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "CertificationDataObject")), 0)), "certificationDataObject", 14, 3, null)}), 0, new TagDecoders(new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32767, 0)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32766, 1)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32765, 2)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32764, 3)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32763, 4)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32762, 5), new TagDecoderElement((short)-32761, 6), new TagDecoderElement((short)-32760, 7)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32761, 6), new TagDecoderElement((short)-32760, 7)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32760, 7)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32759, 8)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32758, 9)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32757, 10), new TagDecoderElement((short)-32743, 11), new TagDecoderElement((short)4, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32743, 11), new TagDecoderElement((short)4, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)4, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)12, 13)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32756, 14)})}), 0);
    }
}
