/*
 * Holds a signed notification as four components in fixed order: the notification metadata to be
 * signed, a signature octet string and two certificates, none of which has a presence check or
 * delete method. The four-argument constructor and the setters store each value by reference at
 * indices 0 to 3 of the inherited mComponents array, and the getters cast them back.
 * initComponents or createInstance build fresh default objects for those same indices. In the
 * static metadata the two certificates carry the same tag, each in its own decoder position, so
 * only their order tells them apart.
 */
package com.bravonor.asn1.rspdefinitions;

public class OtherSignedNotification extends com.obvivia.asn1.Sequence
{
    /**
     * Allocates four empty slots; the getters return null until the constructor arguments, the
     * setters or initComponents fill them.
     */
    public OtherSignedNotification()
    {
        mComponents = new com.obvivia.asn1.AbstractData[4];
    }


    /**
     * Calls the setters in index order; a null argument is stored as null without any check.
     */
    public OtherSignedNotification(
        com.bravonor.asn1.rspdefinitions.NotificationMetadata a_tbsOtherNotification,
        com.obvivia.asn1.OctetString a_euiccNotificationSignature,
        com.bravonor.asn1.pkix1explicit88.Certificate a_euiccCertificate,
        com.bravonor.asn1.pkix1explicit88.Certificate a_eumCertificate
        )
    {
        mComponents = new com.obvivia.asn1.AbstractData[4];
        setTbsOtherNotification(a_tbsOtherNotification);
        setEuiccNotificationSignature(a_euiccNotificationSignature);
        setEuiccCertificate(a_euiccCertificate);
        setEumCertificate(a_eumCertificate);
    }


    /**
     * Overwrites all four slots with new default objects, including both Certificate slots.
     */
    public void initComponents()
    {
        mComponents[0] = new com.bravonor.asn1.rspdefinitions.NotificationMetadata();
        mComponents[1] = new com.obvivia.asn1.OctetString();
        mComponents[2] = new com.bravonor.asn1.pkix1explicit88.Certificate();
        mComponents[3] = new com.bravonor.asn1.pkix1explicit88.Certificate();
    }


    /**
     * Indices 2 and 3 both produce a Certificate, so the index alone decides which certificate
     * role the new object takes. Indices outside 0 to 3 throw InternalError.
     */
    public com.obvivia.asn1.AbstractData createInstance(int componentIndex)
    {
        com.obvivia.asn1.AbstractData component = null;
        switch (componentIndex)
        {
            case 0:
                component = new com.bravonor.asn1.rspdefinitions.NotificationMetadata();
                break;
            case 1:
                component = new com.obvivia.asn1.OctetString();
                break;
            case 2:
                component = new com.bravonor.asn1.pkix1explicit88.Certificate();
                break;
            case 3:
                component = new com.bravonor.asn1.pkix1explicit88.Certificate();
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

    public com.bravonor.asn1.rspdefinitions.NotificationMetadata getTbsOtherNotification()
    {
        // Returns the stored NotificationMetadata as it is, or null when slot 0 was never filled.
        return (com.bravonor.asn1.rspdefinitions.NotificationMetadata)mComponents[0];
    }


    public void setTbsOtherNotification(
        com.bravonor.asn1.rspdefinitions.NotificationMetadata a_tbsOtherNotification
        )
    {
        mComponents[0] = a_tbsOtherNotification;
    }


    public com.obvivia.asn1.OctetString getEuiccNotificationSignature()
    {
        return (com.obvivia.asn1.OctetString)mComponents[1];
    }


    /**
     * Accepts any OctetString; nothing here ties its content to tbsOtherNotification.
     */
    public void setEuiccNotificationSignature(
        com.obvivia.asn1.OctetString a_euiccNotificationSignature
        )
    {
        mComponents[1] = a_euiccNotificationSignature;
    }


    public com.bravonor.asn1.pkix1explicit88.Certificate getEuiccCertificate()
    {
        return (com.bravonor.asn1.pkix1explicit88.Certificate)mComponents[2];
    }


    /**
     * Slots 2 and 3 hold the same Java type, so certificates passed to the wrong setters compile
     * and are stored without complaint, and an encoding would then carry them in swapped
     * positions.
     */
    public void setEuiccCertificate(
        com.bravonor.asn1.pkix1explicit88.Certificate a_euiccCertificate
        )
    {
        mComponents[2] = a_euiccCertificate;
    }


    public com.bravonor.asn1.pkix1explicit88.Certificate getEumCertificate()
    {
        return (com.bravonor.asn1.pkix1explicit88.Certificate)mComponents[3];
    }


    /**
     * Writes slot 3, the last field. Because both certificates share a tag, decoding relies on
     * this one coming after euiccCertificate.
     */
    public void setEumCertificate(
        com.bravonor.asn1.pkix1explicit88.Certificate a_eumCertificate
        )
    {
        mComponents[3] = a_eumCertificate;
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
    "com.bravonor.asn1.rspdefinitions", "OtherSignedNotification"),
    new com.obvivia.metadata.QName("RSPDefinitions", "OtherSignedNotification"),
    798743, null, new com.obvivia.metadata.FieldsList(
    new com.obvivia.metadata.SequenceFieldInfo[] { new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName(
    "com.bravonor.asn1.rspdefinitions", "NotificationMetadata")),
    "tbsOtherNotification", (short) 0, (short) 2, null ),
    new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(
    new com.obvivia.metadata.VectorInfo(new com.obvivia.metadata.Tags(
    new short[] { 16439 }), new com.obvivia.metadata.QName("com.obvivia.asn1",
    "OctetString"), new com.obvivia.metadata.QName("builtin",
    "OCTET STRING"), 798739, null, null)),
    "euiccNotificationSignature", (short) 1, (short) 2, null ),
    new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName(
    "com.bravonor.asn1.pkix1explicit88", "Certificate")),
    "euiccCertificate", (short) 2, (short) 2, null ),
    new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName(
    "com.bravonor.asn1.pkix1explicit88", "Certificate")), "eumCertificate",
    (short) 3, (short) 2, null )}), 0, new com.obvivia.metadata.TagDecoders(
    new com.obvivia.metadata.TagDecoder[] { new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) -32721, 0) }), new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) 16439, 1) }), new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) 16, 2) }), new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) 16, 3) }) }), 0);
}
