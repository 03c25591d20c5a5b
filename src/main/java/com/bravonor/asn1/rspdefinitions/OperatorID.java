/*
 * Holds an operator identifier as a three-slot sequence: a mccMnc octet string followed by gid1
 * and gid2 octet strings that can be marked absent. Constructors, setters and initComponents write
 * the inherited mComponents array at fixed indices 0, 1 and 2; the getters read the same indices,
 * and createInstance supplies a fresh OctetString for any of them. The static metadata gives
 * mccMnc a size of exactly three octets and lists tag decoders that let gid1 be skipped before
 * gid2.
 */
package com.bravonor.asn1.rspdefinitions;

public class OperatorID extends com.obvivia.asn1.Sequence
{
    /**
     * Allocates the three slots but fills none, so every getter returns null until something sets
     * it.
     */
    public OperatorID()
    {
        mComponents = new com.obvivia.asn1.AbstractData[3];
    }


    /**
     * Sets only mccMnc and leaves the gid1 and gid2 slots null.
     */
    public OperatorID(
        com.obvivia.asn1.OctetString a_mccMnc
        )
    {
        mComponents = new com.obvivia.asn1.AbstractData[3];
        setMccMnc(a_mccMnc);
    }


    /**
     * Stores all three arguments by reference, in field order.
     */
    public OperatorID(
        com.obvivia.asn1.OctetString a_mccMnc,
        com.obvivia.asn1.OctetString a_gid1,
        com.obvivia.asn1.OctetString a_gid2
        )
    {
        mComponents = new com.obvivia.asn1.AbstractData[3];
        setMccMnc(a_mccMnc);
        setGid1(a_gid1);
        setGid2(a_gid2);
    }


    /**
     * Replaces all three slots with empty OctetString objects, including both gid slots, and
     * overwrites any earlier values.
     */
    public void initComponents()
    {
        mComponents[0] = new com.obvivia.asn1.OctetString();
        mComponents[1] = new com.obvivia.asn1.OctetString();
        mComponents[2] = new com.obvivia.asn1.OctetString();
    }


    /**
     * Every valid index yields a plain OctetString, because the three fields share that Java type.
     * An index outside 0 to 2 throws InternalError.
     */
    public com.obvivia.asn1.AbstractData createInstance(int componentIndex)
    {
        com.obvivia.asn1.AbstractData component = null;
        switch (componentIndex)
        {
            case 0:
                component = new com.obvivia.asn1.OctetString();
                break;
            case 1:
                component = new com.obvivia.asn1.OctetString();
                break;
            case 2:
                component = new com.obvivia.asn1.OctetString();
                break;
            default:
                throw new java.lang.InternalError(
                "AbstractCollection.createInstance()");
        }

        return component;
    }


//////////////////////////////////////////////////////////////////////////////
// public methods
//////////////////////////////////////////////////////////////////////////////

    public com.obvivia.asn1.OctetString getMccMnc()
    {
        return (com.obvivia.asn1.OctetString)mComponents[0];
    }


    /**
     * Accepts any length. The three-octet rule for mccMnc appears only in c_typeinfo and is not
     * checked here.
     */
    public void setMccMnc(com.obvivia.asn1.OctetString a_mccMnc)
    {
        mComponents[0] = a_mccMnc;
    }


    public com.obvivia.asn1.OctetString getGid1()
    {
        return (com.obvivia.asn1.OctetString)mComponents[1];
    }


    public void setGid1(com.obvivia.asn1.OctetString a_gid1)
    {
        mComponents[1] = a_gid1;
    }


    /**
     * Only gid1 and gid2 have presence checks and delete methods; mccMnc has none.
     */
    public boolean hasGid1()
    {
        return componentIsPresent(1);
    }


    /**
     * Uses index 1, the same index as getGid1 and setGid1; a different index here would act on
     * another field.
     */
    public void deleteGid1()
    {
        setComponentAbsent(1);
    }


    public com.obvivia.asn1.OctetString getGid2()
    {
        return (com.obvivia.asn1.OctetString)mComponents[2];
    }


    /**
     * Setting gid2 does not require gid1. The decoder table's second entry accepts the tag of
     * either gid1 or gid2, so gid2 can follow mccMnc directly.
     */
    public void setGid2(com.obvivia.asn1.OctetString a_gid2)
    {
        mComponents[2] = a_gid2;
    }


    public boolean hasGid2()
    {
        return componentIsPresent(2);
    }


    public void deleteGid2()
    {
        setComponentAbsent(2);
    }


    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }


    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }


//////////////////////////////////////////////////////////////////////////////
// private static members
//////////////////////////////////////////////////////////////////////////////

    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(
    new short[] { 16 }), new com.obvivia.metadata.QName(
    "com.bravonor.asn1.rspdefinitions", "OperatorID"), new com.obvivia.metadata.QName(
    "RSPDefinitions", "OperatorID"), 798743, null,
    new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] { new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(
    new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(
    new short[] { -32768 }), new com.obvivia.metadata.QName("com.obvivia.asn1",
    "OctetString"), new com.obvivia.metadata.QName("builtin",
    "OCTET STRING"), 798739, new com.obvivia.metadata.SizeConstraint(
    new com.obvivia.metadata.SingleValueConstraint(new com.obvivia.asn1.INTEGER(3))),
    null)), "mccMnc", (short) 0, (short) 2, null ), new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(
    new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(
    new short[] { -32767 }), new com.obvivia.metadata.QName("com.obvivia.asn1",
    "OctetString"), new com.obvivia.metadata.QName("builtin",
    "OCTET STRING"), 798739, null, null)), "gid1", (short) 1,
    (short) 3, null ), new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(
    new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(
    new short[] { -32766 }), new com.obvivia.metadata.QName("com.obvivia.asn1",
    "OctetString"), new com.obvivia.metadata.QName("builtin",
    "OCTET STRING"), 798739, null, null)), "gid2", (short) 2,
    (short) 3, null )}), 0, new com.obvivia.metadata.TagDecoders(
    new com.obvivia.metadata.TagDecoder[] { new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) -32768, 0) }), new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) -32767, 1), new com.obvivia.metadata.TagDecoderElement(
    (short) -32766, 2) }), new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) -32766, 2) }) }), 0);
}
