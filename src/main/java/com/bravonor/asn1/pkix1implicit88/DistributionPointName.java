package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName;

/**
 * Java class for DistributionPointName.
 * <table>
 * <tr><td>ASN.1 Type</td><td>CHOICE</td></tr>
 * <tr><td>ASN.1 Modulename</td><td>PKIX1Implicit88</td></tr>
 * <tr><td>Java Package</td><td>com.bravonor.asn1.pkix1implicit88</td></tr>
 * <tr><td>Java Class</td><td>DistributionPointName</td></tr>
 * </table>
 *
 * <pre>
 * Choice {
 *     fullName [0] GeneralNames,
 *     nameRelativeToCRLIssuer [1] RelativeDistinguishedName
 * }
 * </pre>
 *
 */

public class DistributionPointName extends Choice {

    /**
     * Built once in the static block and returned by both type info methods.
     */
    private static final ChoiceInfo c_typeinfo;

    /**
     * Chosen flags are the field index plus one: fullName is field 0 but flag 1. createInstance
     * switches on these flags, not on field indexes.
     */
    public static final int fullName_chosen = 1;
    public static final int nameRelativeToCRLIssuer_chosen = 2;

    static {
        QName name = new QName("com.bravonor.asn1.pkix1implicit88","DistributionPointName");
        QName name2 = new QName("PKIX1Implicit88","DistributionPointName");

        // Field order here fixes the indexes used in the tag decoder below.
        FieldInfo fields[] = new FieldInfo[2];

        // Field fullName
            short tagarry0[] = new short[1];
            tagarry0[0] = (short)-32768;
            Tags tags0 = new Tags(tagarry0);

            QName name0 = new QName("com.bravonor.asn1.pkix1implicit88","GeneralNames");
            QName name3 = new QName("PKIX1Implicit88","GeneralNames");
            // Lower bound 1 with no upper bound means a fullName must list at least one
            // GeneralName.
            INTEGER integer = new INTEGER(1);
            AbstractBounds limits1 = new AbstractBounds(integer,null,0);
            ValueRangeConstraint valueconst = new ValueRangeConstraint(limits1);
            SizeConstraint sizeconst = new SizeConstraint(valueconst);
            QName name4 = new QName("com.bravonor.asn1.pkix1implicit88","GeneralName");
            TypeInfoRef typeinforef3 = new TypeInfoRef(name4);
            ContainerInfo containerinfos1 = new ContainerInfo(tags0,name0,name3,798739,sizeconst,null,typeinforef3);
        TypeInfoRef typeinforef0 = new TypeInfoRef(containerinfos1);
        fields[0] = new FieldInfo(typeinforef0,"fullName",0,2);

        // Field nameRelativeToCRLIssuer
            short tagarry1[] = new short[1];
            tagarry1[0] = (short)-32767;
            Tags tags1 = new Tags(tagarry1);

            QName name1 = new QName("com.bravonor.asn1.pkix1explicit88","RelativeDistinguishedName");
            QName name5 = new QName("PKIX1Explicit88","RelativeDistinguishedName");
            // The same rule applies to the relative name, which needs at least one
            // AttributeTypeAndValue.
            INTEGER integer3 = new INTEGER(1);
            AbstractBounds limits2 = new AbstractBounds(integer3,null,0);
            ValueRangeConstraint valueconst3 = new ValueRangeConstraint(limits2);
            SizeConstraint sizeconst3 = new SizeConstraint(valueconst3);
            QName name6 = new QName("com.bravonor.asn1.pkix1explicit88","AttributeTypeAndValue");
            TypeInfoRef typeinforef1 = new TypeInfoRef(name6);
            ContainerInfo containerinfos2 = new ContainerInfo(tags1,name1,name5,798739,sizeconst3,null,typeinforef1);
        TypeInfoRef typeinforef2 = new TypeInfoRef(containerinfos2);
        fields[1] = new FieldInfo(typeinforef2,"nameRelativeToCRLIssuer",1,2);

        FieldsList fieldslist = new FieldsList(fields);

        // Maps each alternative's tag to its field index. These values must equal the tags set on
        // the fields above and the copy of this table kept in DistributionPoint.
        TagDecoderElement tagelements[] = new TagDecoderElement[2];
        tagelements[0] = new TagDecoderElement((short)-32768,0);
        tagelements[1] = new TagDecoderElement((short)-32767,1);
        TagDecoder tagdecoder = new TagDecoder(tagelements);

        // Empty Tags means the CHOICE carries no tag of its own, so on the wire only the chosen
        // alternative's tag appears.
        c_typeinfo = new ChoiceInfo(new Tags(null),name,name2,798739,null,fieldslist,0,tagdecoder);
    }

    /**
     * Construct a new empty DistributionPointName object.
     */
    public DistributionPointName() {
        super();
    }

    /**
     * Construct a new DistributionPointName object and
     * assigns a DistributionPointName.fullName value.
     */
    public static DistributionPointName createDistributionPointNameWithFullName(GeneralNames sourceFullName) {
        DistributionPointName sourceval = new DistributionPointName();
        sourceval.setFullName(sourceFullName);
        return sourceval;
    }
    /**
     * This method checks whether the fullName component
     * of the DistributionPointName object is chosen.
     *
     * @return true if fullName component is chosen, false otherwise
     */
    public boolean hasFullName() {
        return getChosenFlag() == fullName_chosen ? true : false;
    }
    /**
     * This method returns the chosen value of fullName.
     *
     * @return GeneralNames object, or null if fullName is not chosen.
     */
    public GeneralNames getFullName() {
        // Returns null rather than failing when the other alternative is chosen.
        return hasFullName() ? (GeneralNames)mChosenValue : null;
    }
    /**
     * This method sets the value of fullName.
     * A reference to the value is saved.
     *
     * @param sourceFullName GeneralNames object to be set.
     */
    public void setFullName(GeneralNames sourceFullName) {
        // Setting one alternative replaces whichever was chosen before. The value is stored by
        // reference.
        setChosenValue(sourceFullName);
        setChosenFlag(fullName_chosen);
    }
    /**
     * Construct a new DistributionPointName object and
     * assigns a DistributionPointName.nameRelativeToCRLIssuer value.
     */
    public static DistributionPointName createDistributionPointNameWithNameRelativeToCRLIssuer(RelativeDistinguishedName sourceNameRelativeToCRLIssuer) {
        DistributionPointName sourceval = new DistributionPointName();
        sourceval.setNameRelativeToCRLIssuer(sourceNameRelativeToCRLIssuer);
        return sourceval;
    }
    /**
     * This method checks whether the nameRelativeToCRLIssuer component
     * of the DistributionPointName object is chosen.
     *
     * @return true if nameRelativeToCRLIssuer component is chosen, false otherwise
     */
    public boolean hasNameRelativeToCRLIssuer() {
        return getChosenFlag() == nameRelativeToCRLIssuer_chosen ? true : false;
    }
    /**
     * This method returns the chosen value of nameRelativeToCRLIssuer.
     *
     * @return RelativeDistinguishedName object, or null if nameRelativeToCRLIssuer is not chosen.
     */
    public RelativeDistinguishedName getNameRelativeToCRLIssuer() {
        return hasNameRelativeToCRLIssuer() ? (RelativeDistinguishedName)mChosenValue : null;
    }
    /**
     * This method sets the value of nameRelativeToCRLIssuer.
     * A reference to the value is saved.
     *
     * @param sourceNameRelativeToCRLIssuer RelativeDistinguishedName object to be set.
     */
    public void setNameRelativeToCRLIssuer(RelativeDistinguishedName sourceNameRelativeToCRLIssuer) {
        setChosenValue(sourceNameRelativeToCRLIssuer);
        setChosenFlag(nameRelativeToCRLIssuer_chosen);
    }
    /**
     * This method creates a component of the given index.
     *
     * @param componentnum index of the new component.
     */
    public AbstractData createInstance(int componentnum) {
        AbstractData componentval = null;
        switch(componentnum) {
            case 1:
                componentval = new GeneralNames();
                break;
            case 2:
                componentval = new RelativeDistinguishedName();
                break;
            default:
                // Valid arguments are 1 and 2 only, so field index 0 raises InternalError here.
                throw new InternalError("Choice.createInstance()");
        }
        return componentval;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}
