package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.IA5StringPAInfo;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.VectorInfo;
import com.bravonor.asn1.pkix1explicit88.Name;
import com.bravonor.asn1.pkix1explicit88.ORAddress;

/**
 * To construct a GeneralName choice, use one of the static methods whose
 * name starts with "createGeneralName".
 */
public class GeneralName extends Choice
{
    /**
     * Each factory builds an empty choice and selects one alternative through its setter, so a
     * factory and the matching setter always leave the same state.
     */
    public static GeneralName createGeneralNameWithOtherName(AnotherName otherName)
    {
        GeneralName choice = new GeneralName();
        choice.setOtherName(otherName);
        return choice;
    }

    /**
     * Flag that indicates whether or not the otherName has been chosen.
     *
     * @return <code>true</code> if the otherName component has been chosen.
     */
    public boolean hasOtherName()
    {
        // True only for the alternative selected last. A choice holds one alternative at a time.
        return getChosenFlag() == otherName_chosen;
    }

    /**
     * Return the the otherName, or <code>null</code> if not chosen.
     *
     * @return the otherName.
     */
    public AnotherName getOtherName()
    {
        // The cast holds because setOtherName writes the value and flag together. Returns null
        // rather than throwing when another alternative is chosen.
        return (hasOtherName()) ? (AnotherName)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setOtherName(AnotherName otherName)
    {
        // Value and flag are written together. Selecting any other alternative later replaces this
        // value in the single mChosenValue slot.
        setChosenValue(otherName);
        setChosenFlag (otherName_chosen);
    }

    public static GeneralName createGeneralNameWithRfc822Name(IA5String rfc822Name)
    {
        GeneralName choice = new GeneralName();
        choice.setRfc822Name(rfc822Name);
        return choice;
    }

    /**
     * Flag that indicates whether or not the rfc822Name has been chosen.
     *
     * @return <code>true</code> if the rfc822Name component has been chosen.
     */
    public boolean hasRfc822Name()
    {
        return getChosenFlag() == rfc822Name_chosen;
    }

    /**
     * Return the the rfc822Name, or <code>null</code> if not chosen.
     *
     * @return the rfc822Name.
     */
    public IA5String getRfc822Name()
    {
        // rfc822Name, dNSName and uniformResourceIdentifier all use IA5String, so only the chosen
        // flag tells them apart, not the value's class.
        return (hasRfc822Name()) ? (IA5String)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setRfc822Name(IA5String rfc822Name)
    {
        setChosenValue(rfc822Name);
        setChosenFlag (rfc822Name_chosen);
    }

    public static GeneralName createGeneralNameWithDNSName(IA5String dNSName)
    {
        GeneralName choice = new GeneralName();
        choice.setDNSName(dNSName);
        return choice;
    }

    /**
     * Flag that indicates whether or not the dNSName has been chosen.
     *
     * @return <code>true</code> if the dNSName component has been chosen.
     */
    public boolean hasDNSName()
    {
        return getChosenFlag() == dNSName_chosen;
    }

    /**
     * Return the the dNSName, or <code>null</code> if not chosen.
     *
     * @return the dNSName.
     */
    public IA5String getDNSName()
    {
        return (hasDNSName()) ? (IA5String)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setDNSName(IA5String dNSName)
    {
        setChosenValue(dNSName);
        setChosenFlag (dNSName_chosen);
    }

    public static GeneralName createGeneralNameWithX400Address(ORAddress x400Address)
    {
        GeneralName choice = new GeneralName();
        choice.setX400Address(x400Address);
        return choice;
    }

    /**
     * Flag that indicates whether or not the x400Address has been chosen.
     *
     * @return <code>true</code> if the x400Address component has been chosen.
     */
    public boolean hasX400Address()
    {
        return getChosenFlag() == x400Address_chosen;
    }

    /**
     * Return the the x400Address, or <code>null</code> if not chosen.
     *
     * @return the x400Address.
     */
    public ORAddress getX400Address()
    {
        return (hasX400Address()) ? (ORAddress)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setX400Address(ORAddress x400Address)
    {
        setChosenValue(x400Address);
        setChosenFlag (x400Address_chosen);
    }

    public static GeneralName createGeneralNameWithDirectoryName(Name directoryName)
    {
        GeneralName choice = new GeneralName();
        choice.setDirectoryName(directoryName);
        return choice;
    }

    /**
     * Flag that indicates whether or not the directoryName has been chosen.
     *
     * @return <code>true</code> if the directoryName component has been chosen.
     */
    public boolean hasDirectoryName()
    {
        return getChosenFlag() == directoryName_chosen;
    }

    /**
     * Return the the directoryName, or <code>null</code> if not chosen.
     *
     * @return the directoryName.
     */
    public Name getDirectoryName()
    {
        // directoryName holds a Name, which the metadata below describes as a choice of its own.
        return (hasDirectoryName()) ? (Name)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setDirectoryName(Name directoryName)
    {
        setChosenValue(directoryName);
        setChosenFlag (directoryName_chosen);
    }

    public static GeneralName createGeneralNameWithEdiPartyName(EDIPartyName ediPartyName)
    {
        GeneralName choice = new GeneralName();
        choice.setEdiPartyName(ediPartyName);
        return choice;
    }

    /**
     * Flag that indicates whether or not the ediPartyName has been chosen.
     *
     * @return <code>true</code> if the ediPartyName component has been chosen.
     */
    public boolean hasEdiPartyName()
    {
        return getChosenFlag() == ediPartyName_chosen;
    }

    /**
     * Return the the ediPartyName, or <code>null</code> if not chosen.
     *
     * @return the ediPartyName.
     */
    public EDIPartyName getEdiPartyName()
    {
        return (hasEdiPartyName()) ? (EDIPartyName)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setEdiPartyName(EDIPartyName ediPartyName)
    {
        setChosenValue(ediPartyName);
        setChosenFlag (ediPartyName_chosen);
    }

    public static GeneralName createGeneralNameWithUniformResourceIdentifier(IA5String uniformResourceIdentifier)
    {
        GeneralName choice = new GeneralName();
        choice.setUniformResourceIdentifier(uniformResourceIdentifier);
        return choice;
    }

    /**
     * Flag that indicates whether or not the uniformResourceIdentifier has been chosen.
     *
     * @return <code>true</code> if the uniformResourceIdentifier component has been chosen.
     */
    public boolean hasUniformResourceIdentifier()
    {
        return getChosenFlag() == uniformResourceIdentifier_chosen;
    }

    /**
     * Return the the uniformResourceIdentifier, or <code>null</code> if not chosen.
     *
     * @return the uniformResourceIdentifier.
     */
    public IA5String getUniformResourceIdentifier()
    {
        return (hasUniformResourceIdentifier()) ? (IA5String)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setUniformResourceIdentifier(IA5String uniformResourceIdentifier)
    {
        setChosenValue(uniformResourceIdentifier);
        setChosenFlag (uniformResourceIdentifier_chosen);
    }

    public static GeneralName createGeneralNameWithIPAddress(OctetString iPAddress)
    {
        GeneralName choice = new GeneralName();
        choice.setIPAddress(iPAddress);
        return choice;
    }

    /**
     * Flag that indicates whether or not the iPAddress has been chosen.
     *
     * @return <code>true</code> if the iPAddress component has been chosen.
     */
    public boolean hasIPAddress()
    {
        return getChosenFlag() == iPAddress_chosen;
    }

    /**
     * Return the the iPAddress, or <code>null</code> if not chosen.
     *
     * @return the iPAddress.
     */
    public OctetString getIPAddress()
    {
        return (hasIPAddress()) ? (OctetString)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setIPAddress(OctetString iPAddress)
    {
        setChosenValue(iPAddress);
        setChosenFlag (iPAddress_chosen);
    }

    public static GeneralName createGeneralNameWithRegisteredID(ObjectIdentifier registeredID)
    {
        GeneralName choice = new GeneralName();
        choice.setRegisteredID(registeredID);
        return choice;
    }

    /**
     * Flag that indicates whether or not the registeredID has been chosen.
     *
     * @return <code>true</code> if the registeredID component has been chosen.
     */
    public boolean hasRegisteredID()
    {
        return getChosenFlag() == registeredID_chosen;
    }

    /**
     * Return the the registeredID, or <code>null</code> if not chosen.
     *
     * @return the registeredID.
     */
    public ObjectIdentifier getRegisteredID()
    {
        return (hasRegisteredID()) ? (ObjectIdentifier)mChosenValue : null;
    }

    /**
     * Choose and set this component.
     */
    public void setRegisteredID(ObjectIdentifier registeredID)
    {
        setChosenValue(registeredID);
        setChosenFlag (registeredID_chosen);
    }

    /**
     * Each constant is its field's position in the metadata array plus one. For example,
     * directoryName_chosen is 5 and describes p[4]. Renumbering either side means changing the
     * other and createInstance as well.
     */
    public final static int otherName_chosen            = 1,
                            rfc822Name_chosen           = 2,
                            dNSName_chosen              = 3,
                            x400Address_chosen          = 4,
                            directoryName_chosen        = 5,
                            ediPartyName_chosen         = 6,
                            uniformResourceIdentifier_chosen = 7,
                            iPAddress_chosen            = 8,
                            registeredID_chosen         = 9;

    /**
     * @see com.obvivia.asn1.Choice#createInstance(int)
     */
    public AbstractData createInstance(int chosenIndex)
    {
        // Builds an empty value of the right class for a chosen index. Three indexes yield an
        // IA5String, so the index alone identifies the alternative.
        switch (chosenIndex)
        {
            case otherName_chosen:
                return new AnotherName();
            case rfc822Name_chosen:
                return new IA5String();
            case dNSName_chosen:
                return new IA5String();
            case x400Address_chosen:
                return new ORAddress();
            case directoryName_chosen:
                return new Name();
            case ediPartyName_chosen:
                return new EDIPartyName();
            case uniformResourceIdentifier_chosen:
                return new IA5String();
            case iPAddress_chosen:
                return new OctetString();
            case registeredID_chosen:
                return new ObjectIdentifier();
            // Any index outside 1 to 9 is a programming error, hence InternalError rather than a
            // checked exception.
            default:
                throw new InternalError("Choice.createInstance()");
        }
    }

    private final static ChoiceInfo   c_typeinfo;

    static 
    {
        // The choice carries no tag of its own. The alternative is picked from the tag met while
        // decoding, through decoders__4.
        short[] tagPath = null;
        Tags tagList = 
            new Tags(tagPath);
        QName typeName = new QName("com.bravonor.asn1.pkix1implicit88", "GeneralName");
        QName xmlName = new QName("PKIX1Implicit88", "GeneralName");
        int flags = 798739;
        // constraint is reassigned for each IA5String alternative, and each gets its own
        // PermittedAlphabetConstraint built from IA5StringPAInfo.pa.
        PermittedAlphabetConstraint constraint;
        FieldInfo[] p = new FieldInfo[9];
        Tags pTags;
        QName pTypeName;
        QName pXmlName;

        // The alternative tag values rise by one, from -32768 for otherName to -32760 for
        // registeredID. They must all differ, or the decoder cannot tell alternatives apart.
        short[] pTagPath = 
            new short[]{(short)-32768};
        pTags = new Tags(pTagPath);
        pTypeName = new QName("com.bravonor.asn1.pkix1implicit88", "AnotherName");
        pXmlName = new QName("PKIX1Implicit88", "AnotherName");

        // Sequence alternatives refer to their fields and tag decoders by type name, so these
        // QName strings must match the referenced class's own type name.
        FieldsRef  signatureRef  = new FieldsRef(new QName("com.bravonor.asn1.pkix1implicit88", "AnotherName"));
        TagDecodersRef  decodersRef = new TagDecodersRef(new QName("com.bravonor.asn1.pkix1implicit88", "AnotherName"));

        p[0] = new FieldInfo(new TypeInfoRef(new SequenceInfo(pTags, pTypeName, pXmlName, flags, null, signatureRef, 0, decodersRef, 0)), "otherName", 0, 2);

        short[] pTagPath1 = 
            new short[]{(short)-32767};
        pTags = new Tags(pTagPath1);
        pTypeName = new QName("com.obvivia.asn1", "IA5String");
        pXmlName = new QName("builtin", "IA5String");
        constraint = new PermittedAlphabetConstraint(IA5StringPAInfo.pa);

        p[1] = new FieldInfo(new TypeInfoRef(new KMCStringInfo(pTags, pTypeName, pXmlName, flags, constraint, null, null)), "rfc822Name", 1, 2);

        short[] pTagPath2 = 
            new short[]{(short)-32766};
        pTags = new Tags(pTagPath2);
        pTypeName = new QName("com.obvivia.asn1", "IA5String");
        pXmlName = new QName("builtin", "IA5String");
        constraint = new PermittedAlphabetConstraint(IA5StringPAInfo.pa);

        p[2] = new FieldInfo(new TypeInfoRef(new KMCStringInfo(pTags, pTypeName, pXmlName, flags, constraint, null, null)), "dNSName", 2, 2);

        short[] pTagPath3 = 
            new short[]{(short)-32765};
        pTags = new Tags(pTagPath3);
        pTypeName = new QName("com.bravonor.asn1.pkix1explicit88", "ORAddress");
        pXmlName = new QName("PKIX1Explicit88", "ORAddress");

        FieldsRef  signatureRef1  = new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "ORAddress"));
        TagDecodersRef  decodersRef1 = new TagDecodersRef(new QName("com.bravonor.asn1.pkix1explicit88", "ORAddress"));

        p[3] = new FieldInfo(new TypeInfoRef(new SequenceInfo(pTags, pTypeName, pXmlName, flags, null, signatureRef1, 0, decodersRef1, 0)), "x400Address", 3, 2);

        short[] pTagPath4 = 
            new short[]{(short)-32764};
        pTags = new Tags(pTagPath4);
        pTypeName = new QName("com.bravonor.asn1.pkix1explicit88", "Name");
        pXmlName = new QName("PKIX1Explicit88", "Name");

        FieldsRef  signatureRef2  = new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "Name"));
        // Name gets an inline one-entry decoder that sends its single tag to its alternative 0,
        // instead of a decoder reference.
        TagDecoder decoders__2 = new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)16, 0)});

        p[4] = new FieldInfo(new TypeInfoRef(new ChoiceInfo(pTags, pTypeName, pXmlName, flags, null, signatureRef2, 0, decoders__2)), "directoryName", 4, 2);

        short[] pTagPath5 = 
            new short[]{(short)-32763};
        pTags = new Tags(pTagPath5);
        pTypeName = new QName("com.bravonor.asn1.pkix1implicit88", "EDIPartyName");
        pXmlName = new QName("PKIX1Implicit88", "EDIPartyName");

        FieldsRef  signatureRef3  = new FieldsRef(new QName("com.bravonor.asn1.pkix1implicit88", "EDIPartyName"));
        TagDecodersRef  decodersRef3 = new TagDecodersRef(new QName("com.bravonor.asn1.pkix1implicit88", "EDIPartyName"));

        p[5] = new FieldInfo(new TypeInfoRef(new SequenceInfo(pTags, pTypeName, pXmlName, flags, null, signatureRef3, 0, decodersRef3, 0)), "ediPartyName", 5, 2);

        short[] pTagPath6 = 
            new short[]{(short)-32762};
        pTags = new Tags(pTagPath6);
        pTypeName = new QName("com.obvivia.asn1", "IA5String");
        pXmlName = new QName("builtin", "IA5String");
        constraint = new PermittedAlphabetConstraint(IA5StringPAInfo.pa);

        p[6] = new FieldInfo(new TypeInfoRef(new KMCStringInfo(pTags, pTypeName, pXmlName, flags, constraint, null, null)), "uniformResourceIdentifier", 6, 2);

        short[] pTagPath7 = 
            new short[]{(short)-32761};
        pTags = new Tags(pTagPath7);
        pTypeName = new QName("com.obvivia.asn1", "OctetString");
        pXmlName = new QName("builtin", "OCTET STRING");

        // OctetString and ObjectIdentifier are described with VectorInfo and carry no constraint.
        p[7] = new FieldInfo(new TypeInfoRef(new VectorInfo(pTags, pTypeName, pXmlName, flags, null, null)), "iPAddress", 7, 2);

        short[] pTagPath8 = 
            new short[]{(short)-32760};
        pTags = new Tags(pTagPath8);
        pTypeName = new QName("com.obvivia.asn1", "ObjectIdentifier");
        pXmlName = new QName("builtin", "OBJECT IDENTIFIER");

        p[8] = new FieldInfo(new TypeInfoRef(new VectorInfo(pTags, pTypeName, pXmlName, flags, null, null)), "registeredID", 8, 2);
        FieldsList fields = new FieldsList(p);

        // Maps every alternative tag to its position in p. For example, (short)-32764 goes to 4,
        // directoryName. Adding, removing or reordering an alternative must update this table, the
        // p array and the _chosen constants together.
        TagDecoder decoders__4 = new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1), new TagDecoderElement((short)-32766, 2), new TagDecoderElement((short)-32765, 3), new TagDecoderElement((short)-32764, 4), new TagDecoderElement((short)-32763, 5), new TagDecoderElement((short)-32762, 6), new TagDecoderElement((short)-32761, 7), new TagDecoderElement((short)-32760, 8)});
        // Built once when the class loads and shared by every instance.
        c_typeinfo = new ChoiceInfo(tagList, typeName, xmlName, flags, null, fields, 0, decoders__4);
    }

    public TypeInfo getTypeInfo()
    {
        // The instance and static accessors return the same shared metadata object.
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

}
