/*
 * Models a five-field SEQUENCE request. Its fields are two size-limited UTF-8 strings, an integer
 * with named values for the icon type, an icon octet string and a named-bit set of policy rule
 * ids. Each field sits in a fixed slot, 0 to 4, of the inherited mComponents array. The
 * constructors, setters, getters, presence methods, createInstance and initComponents all address
 * the same slot numbers, and the static metadata must keep that numbering in step. The static
 * block builds one SequenceInfo at class load, describing each field's tag, type and size bounds
 * plus per-position tag lookup tables. getTypeInfo and getStaticTypeInfo both return that single
 * object.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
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
import com.obvivia.metadata.VectorInfo;

public class UpdateMetadataRequest extends Sequence
{
    /**
     * Assigned once in the static block at the end of the class; every instance returns this same
     * object.
     */
    private static final SequenceInfo c_typeinfo;
    /**
     * Leaves all five slots null, so getters return null until initComponents or the setters fill
     * the slots.
     */
    public UpdateMetadataRequest()
    {
        mComponents = new AbstractData[5];
    }
    /**
     * Stores the given objects by reference in slots 0 to 4, in parameter order; a null argument
     * is stored as-is.
     */
    public UpdateMetadataRequest(UTF8String16 serviceProviderName, UTF8String16 profileName, IconType iconType, OctetString icon, PprIds profilePolicyRules)
    {
        mComponents = new AbstractData[5];
        setServiceProviderName(serviceProviderName);
        setProfileName(profileName);
        setIconType(iconType);
        setIcon(icon);
        setProfilePolicyRules(profilePolicyRules);
    }
    /**
     * Puts a fresh empty value of the field's type into every slot, overwriting anything set
     * earlier.
     */
    public void initComponents()
    {
        mComponents[0] = new UTF8String16();
        mComponents[1] = new UTF8String16();
        mComponents[2] = new IconType();
        mComponents[3] = new OctetString();
        mComponents[4] = new PprIds();
    }
    /**
     * Returns a new empty value for slot i, using the same type per index as initComponents. Any
     * index outside 0 to 4 falls out of the switch and raises InternalError; for example,
     * createInstance(5) throws.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 0:
            return new UTF8String16();

        case 1:
            return new UTF8String16();

        case 2:
            return new IconType();

        case 3:
            return new OctetString();

        case 4:
            return new PprIds();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }
    /**
     * Each getter casts its fixed slot to the field type; an unset slot yields null.
     */
    public UTF8String16 getServiceProviderName()
    {
        return (UTF8String16)mComponents[0];
    }
    public void setServiceProviderName(UTF8String16 serviceprovidername)
    {
        mComponents[0] = serviceprovidername;
    }
    public UTF8String16 getProfileName()
    {
        return (UTF8String16)mComponents[1];
    }
    public void setProfileName(UTF8String16 profilename)
    {
        mComponents[1] = profilename;
    }
    public IconType getIconType()
    {
        return (IconType)mComponents[2];
    }
    public void setIconType(IconType icontype)
    {
        mComponents[2] = icontype;
    }
    public OctetString getIcon()
    {
        return (OctetString)mComponents[3];
    }
    public void setIcon(OctetString octetstring)
    {
        mComponents[3] = octetstring;
    }
    public PprIds getProfilePolicyRules()
    {
        return (PprIds)mComponents[4];
    }
    public void setProfilePolicyRules(PprIds pprids)
    {
        mComponents[4] = pprids;
    }
    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }
    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }
    /**
     * Fixed true for every instance, whatever the field contents.
     */
    public boolean isPDU()
    {
        return true;
    }
    /**
     * Presence checks and deletions use the inherited component methods by slot index, so these
     * indices must match the getters and setters above.
     */
    public boolean hasServiceProviderName()
    {
        return componentIsPresent(0);
    }
    public void deleteServiceProviderName()
    {
        setComponentAbsent(0);
    }
    public boolean hasProfileName()
    {
        return componentIsPresent(1);
    }
    public void deleteProfileName()
    {
        setComponentAbsent(1);
    }
    public boolean hasIconType()
    {
        return componentIsPresent(2);
    }
    public void deleteIconType()
    {
        setComponentAbsent(2);
    }
    public boolean hasIcon()
    {
        return componentIsPresent(3);
    }
    public void deleteIcon()
    {
        setComponentAbsent(3);
    }
    public boolean hasProfilePolicyRules()
    {
        return componentIsPresent(4);
    }
    public void deleteProfilePolicyRules()
    {
        setComponentAbsent(4);
    }
    /**
     * Runs once at class load to assemble c_typeinfo. Each field descriptor is stored at the index
     * of its slot, and the name and index passed to SequenceFieldInfo must agree with the
     * accessors.
     */
    static 
    {
        short as[] = new short[1];
        as[0] = -32726;
        Tags tags = new Tags(as);
        QName qname = new QName("com.bravonor.asn1.rspdefinitions", "UpdateMetadataRequest");
        QName qname1 = new QName("RSPDefinitions", "UpdateMetadataRequest");
        SequenceFieldInfo asequencefieldinfo[] = new SequenceFieldInfo[5];
        short as1[] = new short[1];
        as1[0] = -32751;
        Tags tags1 = new Tags(as1);
        QName qname2 = new QName("com.obvivia.asn1", "UTF8String16");
        QName qname3 = new QName("builtin", "UTF8String16");
        // serviceProviderName is a UTF8String16 whose size constraint wraps a value range with
        // bounds 0 and 32.
        INTEGER integer = new INTEGER(0);
        INTEGER integer1 = new INTEGER(32);
        AbstractBounds abstractbounds = new AbstractBounds(integer, integer1, 0);
        ValueRangeConstraint valuerangeconstraint = new ValueRangeConstraint(abstractbounds);
        SizeConstraint sizeconstraint = new SizeConstraint(valuerangeconstraint);
        VectorInfo vectorinfo = new VectorInfo(tags1, qname2, qname3, 798739, sizeconstraint, null);
        TypeInfoRef typeinforef = new TypeInfoRef(vectorinfo);
        asequencefieldinfo[0] = new SequenceFieldInfo(typeinforef, "serviceProviderName", 0, 3, null);
        short as2[] = new short[1];
        as2[0] = -32750;
        Tags tags2 = new Tags(as2);
        QName qname4 = new QName("com.obvivia.asn1", "UTF8String16");
        QName qname5 = new QName("builtin", "UTF8String16");
        // profileName uses the same construction with bounds 0 and 64.
        INTEGER integer2 = new INTEGER(0);
        INTEGER integer3 = new INTEGER(64);
        AbstractBounds abstractbounds1 = new AbstractBounds(integer2, integer3, 0);
        ValueRangeConstraint valuerangeconstraint1 = new ValueRangeConstraint(abstractbounds1);
        SizeConstraint sizeconstraint1 = new SizeConstraint(valuerangeconstraint1);
        VectorInfo vectorinfo1 = new VectorInfo(tags2, qname4, qname5, 798739, sizeconstraint1, null);
        TypeInfoRef typeinforef1 = new TypeInfoRef(vectorinfo1);
        asequencefieldinfo[1] = new SequenceFieldInfo(typeinforef1, "profileName", 1, 3, null);
        short as3[] = new short[1];
        as3[0] = -32749;
        Tags tags3 = new Tags(as3);
        QName qname6 = new QName("com.bravonor.asn1.rspdefinitions", "IconType");
        QName qname7 = new QName("RSPDefinitions", "IconType");
        // iconType gets a name list in which jpg is 0 and png is 1.
        MemberListElement amemberlistelement[] = new MemberListElement[2];
        MemberListElement memberlistelement = new MemberListElement("jpg", 0L);
        amemberlistelement[0] = memberlistelement;
        MemberListElement memberlistelement1 = new MemberListElement("png", 1L);
        amemberlistelement[1] = memberlistelement1;
        MemberList memberlist = new MemberList(amemberlistelement);
        IntegerInfo integerinfo = new IntegerInfo(tags3, qname6, qname7, 798739, null, null, memberlist);
        TypeInfoRef typeinforef2 = new TypeInfoRef(integerinfo);
        asequencefieldinfo[2] = new SequenceFieldInfo(typeinforef2, "iconType", 2, 3, null);
        short as4[] = new short[1];
        as4[0] = -32748;
        Tags tags4 = new Tags(as4);
        QName qname8 = new QName("com.obvivia.asn1", "OctetString");
        QName qname9 = new QName("builtin", "OCTET STRING");
        // icon is an octet string with size bounds 0 and 1024.
        INTEGER integer4 = new INTEGER(0);
        INTEGER integer5 = new INTEGER(1024);
        AbstractBounds abstractbounds2 = new AbstractBounds(integer4, integer5, 0);
        ValueRangeConstraint valuerangeconstraint2 = new ValueRangeConstraint(abstractbounds2);
        SizeConstraint sizeconstraint2 = new SizeConstraint(valuerangeconstraint2);
        VectorInfo vectorinfo2 = new VectorInfo(tags4, qname8, qname9, 798739, sizeconstraint2, null);
        TypeInfoRef typeinforef3 = new TypeInfoRef(vectorinfo2);
        asequencefieldinfo[3] = new SequenceFieldInfo(typeinforef3, "icon", 3, 3, null);
        short as5[] = new short[1];
        as5[0] = -32743;
        Tags tags5 = new Tags(as5);
        QName qname10 = new QName("com.bravonor.asn1.rspdefinitions", "PprIds");
        QName qname11 = new QName("RSPDefinitions", "PprIds");
        // profilePolicyRules names four bits: pprUpdateControl at 0 and ppr1 to ppr3 at 1 to 3.
        MemberListElement amemberlistelement1[] = new MemberListElement[4];
        MemberListElement memberlistelement2 = new MemberListElement("pprUpdateControl", 0L);
        amemberlistelement1[0] = memberlistelement2;
        MemberListElement memberlistelement3 = new MemberListElement("ppr1", 1L);
        amemberlistelement1[1] = memberlistelement3;
        MemberListElement memberlistelement4 = new MemberListElement("ppr2", 2L);
        amemberlistelement1[2] = memberlistelement4;
        MemberListElement memberlistelement5 = new MemberListElement("ppr3", 3L);
        amemberlistelement1[3] = memberlistelement5;
        MemberList memberlist1 = new MemberList(amemberlistelement1);
        BitStringInfo bitstringinfo = new BitStringInfo(tags5, qname10, qname11, 798739, null, null, memberlist1);
        TypeInfoRef typeinforef4 = new TypeInfoRef(bitstringinfo);
        asequencefieldinfo[4] = new SequenceFieldInfo(typeinforef4, "profilePolicyRules", 4, 3, null);
        FieldsList fieldslist = new FieldsList(asequencefieldinfo);
        // Builds five lookup tables in which table k lists the elements for fields k through 4.
        // Table 0 therefore holds all five fields and table 4 holds only profilePolicyRules. The
        // same element objects are reused across tables.
        TagDecoder atagdecoder[] = new TagDecoder[5];
        TagDecoderElement atagdecoderelement[] = new TagDecoderElement[5];
        // Each element pairs a tag value with a slot index. The value must equal the one put in
        // that field's Tags array above, for example -32751 for slot 0, or the lookup and the
        // field description disagree.
        TagDecoderElement tagdecoderelement = new TagDecoderElement((short)-32751, 0);
        atagdecoderelement[0] = tagdecoderelement;
        TagDecoderElement tagdecoderelement1 = new TagDecoderElement((short)-32750, 1);
        atagdecoderelement[1] = tagdecoderelement1;
        TagDecoderElement tagdecoderelement2 = new TagDecoderElement((short)-32749, 2);
        atagdecoderelement[2] = tagdecoderelement2;
        TagDecoderElement tagdecoderelement3 = new TagDecoderElement((short)-32748, 3);
        atagdecoderelement[3] = tagdecoderelement3;
        TagDecoderElement tagdecoderelement4 = new TagDecoderElement((short)-32743, 4);
        atagdecoderelement[4] = tagdecoderelement4;
        TagDecoder tagdecoder = new TagDecoder(atagdecoderelement);
        atagdecoder[0] = tagdecoder;
        TagDecoderElement atagdecoderelement1[] = new TagDecoderElement[4];
        atagdecoderelement1[0] = tagdecoderelement1;
        atagdecoderelement1[1] = tagdecoderelement2;
        atagdecoderelement1[2] = tagdecoderelement3;
        atagdecoderelement1[3] = tagdecoderelement4;
        TagDecoder tagdecoder1 = new TagDecoder(atagdecoderelement1);
        atagdecoder[1] = tagdecoder1;
        TagDecoderElement atagdecoderelement2[] = new TagDecoderElement[3];
        atagdecoderelement2[0] = tagdecoderelement2;
        atagdecoderelement2[1] = tagdecoderelement3;
        atagdecoderelement2[2] = tagdecoderelement4;
        TagDecoder tagdecoder2 = new TagDecoder(atagdecoderelement2);
        atagdecoder[2] = tagdecoder2;
        TagDecoderElement atagdecoderelement3[] = new TagDecoderElement[2];
        atagdecoderelement3[0] = tagdecoderelement3;
        atagdecoderelement3[1] = tagdecoderelement4;
        TagDecoder tagdecoder3 = new TagDecoder(atagdecoderelement3);
        atagdecoder[3] = tagdecoder3;
        TagDecoderElement atagdecoderelement4[] = new TagDecoderElement[1];
        atagdecoderelement4[0] = tagdecoderelement4;
        TagDecoder tagdecoder4 = new TagDecoder(atagdecoderelement4);
        atagdecoder[4] = tagdecoder4;
        TagDecoders tagdecoders = new TagDecoders(atagdecoder);
        // Combines the outer tags, both names, the field list and the lookup tables into the
        // single object returned by the type-info getters.
        c_typeinfo = new SequenceInfo(tags, qname, qname1, 798743, null, fieldslist, 0,tagdecoders,0);
    }
}
