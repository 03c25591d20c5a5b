package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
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

/**
 * Java class for DistributionPoint.
 * <table>
 * <tr><td>ASN.1 Type</td><td>SEQUENCE</td></tr>
 * <tr><td>ASN.1 Modulename</td><td>PKIX1Implicit88</td></tr>
 * <tr><td>Java Package</td><td>com.bravonor.asn1.pkix1implicit88</td></tr>
 * <tr><td>Java Class</td><td>DistributionPoint</td></tr>
 * </table>
 *
 * <pre>
 * Sequence {
 *     distributionPoint [0] DistributionPointName OPTIONAL,
 *     reasons [1] ReasonFlags OPTIONAL,
 *     cRLIssuer [2] GeneralNames OPTIONAL
 * }
 * </pre>
 *
 */

public class DistributionPoint extends Sequence {

    /**
     * Type metadata shared by every instance. It is built once in the static block and returned by
     * both getTypeInfo and getStaticTypeInfo.
     */
    private static final SequenceInfo c_typeinfo;

    static {
        // Universal tag 16 is the ASN.1 SEQUENCE tag.
        short tagarry[] = new short[1];
        tagarry[0] = (short)16;
        Tags classtags = new Tags(tagarry);

        QName name = new QName("com.bravonor.asn1.pkix1implicit88","DistributionPoint");
        QName name2 = new QName("PKIX1Implicit88","DistributionPoint");

        // Slot order here (0 distributionPoint, 1 reasons, 2 cRLIssuer) is the index used by
        // mComponents, createInstance and the tag decoders below, so all of them must change
        // together.
        SequenceFieldInfo fields[] = new SequenceFieldInfo[3];

        // Field distributionPoint
            short tagarry0[] = new short[1];
            // This tag value is also the field 0 entry in the sequence-level decoders below, and
            // the two must match.
            tagarry0[0] = (short)-32768;
            Tags tags0 = new Tags(tagarry0);

            QName name0 = new QName("com.bravonor.asn1.pkix1implicit88","DistributionPointName");
            QName name3 = new QName("PKIX1Implicit88","DistributionPointName");
            QName name4 = new QName("com.bravonor.asn1.pkix1implicit88","DistributionPointName");
            FieldsRef fieldsref0 = new FieldsRef(name4);

            // Alternative decoder for the nested CHOICE. These tag values and indexes repeat the
            // table in DistributionPointName and must stay in step with it.
            TagDecoderElement choicetagdecoders0[] = new TagDecoderElement[2];
            choicetagdecoders0[0] = new TagDecoderElement((short)-32768,0);
            choicetagdecoders0[1] = new TagDecoderElement((short)-32767,1);

            TagDecoder choicetagdecoder0 = new TagDecoder(choicetagdecoders0);
            ChoiceInfo choice0 = new ChoiceInfo(tags0,name0,name3,798739,null,fieldsref0,0,choicetagdecoder0);
        TypeInfoRef typeinforef0 = new TypeInfoRef(choice0);
        // The fourth argument is 3 for all three fields here, each being OPTIONAL. EDIPartyName's
        // one mandatory field uses 2 instead.
        fields[0] = new SequenceFieldInfo(typeinforef0,"distributionPoint",0,3,null);

        // Field reasons
            short tagarry1[] = new short[1];
            tagarry1[0] = (short)-32767;
            Tags tags1 = new Tags(tagarry1);

            QName name1 = new QName("com.bravonor.asn1.pkix1implicit88","ReasonFlags");
            QName name5 = new QName("PKIX1Implicit88","ReasonFlags");
            // Bit numbers run 0 to 8 with no gaps, each tied to one name. They fix bit positions
            // in the encoded BIT STRING, so existing numbers must not shift and a new flag would
            // take bit 9.
            MemberListElement memberlistelements1[] = new MemberListElement[9];
            memberlistelements1[0] = new MemberListElement("unused",0L);
            memberlistelements1[1] = new MemberListElement("keyCompromise",1L);
            memberlistelements1[2] = new MemberListElement("cACompromise",2L);
            memberlistelements1[3] = new MemberListElement("affiliationChanged",3L);
            memberlistelements1[4] = new MemberListElement("superseded",4L);
            memberlistelements1[5] = new MemberListElement("cessationOfOperation",5L);
            memberlistelements1[6] = new MemberListElement("certificateHold",6L);
            memberlistelements1[7] = new MemberListElement("privilegeWithdrawn",7L);
            memberlistelements1[8] = new MemberListElement("aACompromise",8L);
            MemberList memberlist1 = new MemberList(memberlistelements1);
            BitStringInfo bitstring1 = new BitStringInfo(tags1,name1,name5,798739,null,null,memberlist1);
        TypeInfoRef typeinforef1 = new TypeInfoRef(bitstring1);
        fields[1] = new SequenceFieldInfo(typeinforef1,"reasons",1,3,null);

        // Field cRLIssuer
            short tagarry2[] = new short[1];
            tagarry2[0] = (short)-32766;
            Tags tags2 = new Tags(tagarry2);

            QName name2a = new QName("com.bravonor.asn1.pkix1implicit88","GeneralNames");
            QName name6 = new QName("PKIX1Implicit88","GeneralNames");
            // Lower size bound 1 with no upper bound means cRLIssuer, when present, must hold at
            // least one GeneralName.
            INTEGER integer = new INTEGER(1);
            AbstractBounds limits2 = new AbstractBounds(integer,null,0);
            ValueRangeConstraint valueconst = new ValueRangeConstraint(limits2);
            SizeConstraint sizeconst = new SizeConstraint(valueconst);
            QName name3a = new QName("com.bravonor.asn1.pkix1implicit88","GeneralName");
            TypeInfoRef typeinforef3a = new TypeInfoRef(name3a);
            ContainerInfo container2 = new ContainerInfo(tags2,name2a,name6,798739,sizeconst,null,typeinforef3a);
        TypeInfoRef typeinforef2 = new TypeInfoRef(container2);
        fields[2] = new SequenceFieldInfo(typeinforef2,"cRLIssuer",2,3,null);

        FieldsList fieldslist = new FieldsList(fields);
        // Entry i lists the tags accepted when decoding reaches field i. All three fields are
        // optional, so position 0 accepts all three tags, position 1 accepts only reasons or
        // cRLIssuer, and position 2 accepts only cRLIssuer.
        TagDecoder tagdecoders[] = new TagDecoder[3];

        TagDecoderElement tagelements0[] = new TagDecoderElement[3];
        tagelements0[0] = new TagDecoderElement((short)-32768,0);
        tagelements0[1] = new TagDecoderElement((short)-32767,1);
        tagelements0[2] = new TagDecoderElement((short)-32766,2);
        tagdecoders[0] = new TagDecoder(tagelements0);

        TagDecoderElement tagelements1[] = new TagDecoderElement[2];
        tagelements1[0] = new TagDecoderElement((short)-32767,1);
        tagelements1[1] = new TagDecoderElement((short)-32766,2);
        tagdecoders[1] = new TagDecoder(tagelements1);

        TagDecoderElement tagelements2[] = new TagDecoderElement[1];
        tagelements2[0] = new TagDecoderElement((short)-32766,2);
        tagdecoders[2] = new TagDecoder(tagelements2);

        TagDecoders tagdecoders0 = new TagDecoders(tagdecoders);

        c_typeinfo = new SequenceInfo(classtags,name,name2,798739,null,fieldslist,0,tagdecoders0,0);
    }

    /**
     * Construct a new empty DistributionPoint object.
     */
    public DistributionPoint() {
        super();
        // Array slots start null, so every getter returns null until a value is set or
        // initComponents runs.
        mComponents = new AbstractData[3];
    }
    /**
     * Initialize a new DistributionPoint object.
     */
    public DistributionPoint(DistributionPointName distributionPoint, ReasonFlags reasons, GeneralNames cRLIssuer) {
        // Arguments are stored by reference, and a null argument leaves its slot null.
        super();
        mComponents = new AbstractData[3];
        setDistributionPoint(distributionPoint);
        setReasons(reasons);
        setCRLIssuer(cRLIssuer);
    }
    /**
     * This method initializes all components.
     */
    public void initComponents() {
        // Replaces all three slots with fresh empty values, discarding anything set before.
        mComponents[0] = new DistributionPointName();
        mComponents[1] = new ReasonFlags();
        mComponents[2] = new GeneralNames();
    }
    /**
     * This method creates a component of the given index.
     *
     * @param componentnum index of the new component.
     */
    public AbstractData createInstance(int componentnum) {
        // Indexes are zero-based field positions, unlike DistributionPointName, where they are
        // chosen-flag values starting at 1.
        AbstractData componentval = null;
        switch(componentnum) {
            case 0:
                componentval = new DistributionPointName();
                break;
            case 1:
                componentval = new ReasonFlags();
                break;
            case 2:
                componentval = new GeneralNames();
                break;
            default:
                // InternalError is an Error, so a caller catching only Exception will not stop it.
                // Only 0 to 2 are valid.
                throw new InternalError("AbstractCollection.createInstance()");
        }
        return componentval;
    }
    /**
     * This method returns the value of distributionPoint.
     *
     * @return DistributionPointName object.
     */
    public DistributionPointName getDistributionPoint() {
        // Plain cast of the slot with no presence check, so it returns null when nothing was set.
        return (DistributionPointName)(mComponents[0]);
    }
    /**
     * This method sets the value of distributionPoint.
     * A reference to the value is saved.
     *
     * @param sourceDistributionPoint DistributionPointName object to be set.
     */
    public void setDistributionPoint(DistributionPointName sourceDistributionPoint) {
        mComponents[0] = sourceDistributionPoint;
    }
    /**
     * This method checks if there is a distributionPoint value.
     *
     * @return true if there is a distributionPoint, false otherwise
     */
    public boolean hasDistributionPoint() {
        return componentIsPresent(0) ? true : false;
    }
    /**
     * This method deletes the existing value of distributionPoint.
     */
    public void deleteDistributionPoint() {
        setComponentAbsent(0);
    }
    /**
     * This method returns the value of reasons.
     *
     * @return ReasonFlags object.
     */
    public ReasonFlags getReasons() {
        return (ReasonFlags)(mComponents[1]);
    }
    /**
     * This method sets the value of reasons.
     * A reference to the value is saved.
     *
     * @param sourceReasons ReasonFlags object to be set.
     */
    public void setReasons(ReasonFlags sourceReasons) {
        mComponents[1] = sourceReasons;
    }
    /**
     * This method checks if there is a reasons value.
     *
     * @return true if there is a reasons value, false otherwise
     */
    public boolean hasReasons() {
        return componentIsPresent(1) ? true : false;
    }
    /**
     * This method deletes the existing value of reasons.
     */
    public void deleteReasons() {
        setComponentAbsent(1);
    }
    /**
     * This method returns the value of cRLIssuer.
     *
     * @return GeneralNames object.
     */
    public GeneralNames getCRLIssuer() {
        return (GeneralNames)(mComponents[2]);
    }
    /**
     * This method sets the value of cRLIssuer.
     * A reference to the value is saved.
     *
     * @param sourceCRLIssuer GeneralNames object to be set.
     */
    public void setCRLIssuer(GeneralNames sourceCRLIssuer) {
        mComponents[2] = sourceCRLIssuer;
    }
    /**
     * This method checks if there is a cRLIssuer value.
     *
     * @return true if there is a cRLIssuer, false otherwise
     */
    public boolean hasCRLIssuer() {
        return componentIsPresent(2) ? true : false;
    }
    /**
     * This method deletes the existing value of cRLIssuer.
     */
    public void deleteCRLIssuer() {
        setComponentAbsent(2);
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}
