/*
 * Models a four-field sequence made of SmdpSigned2 data, its signature as an octet string, an
 * optional Octet32 hashCc, and the SmdpCertificate. Each field lives at a fixed slot of the
 * inherited mComponents array. The getters, setters, initComponents and createInstance all use the
 * same 0 to 3 numbering as the field list in c_typeinfo. Only hashCc has presence and delete
 * methods, and the three-argument constructor skips it.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.VectorInfo;

public class PrepareDownloadRequest extends Sequence {
    /**
     * Per-position tag decoders: position 0 accepts tag 16 as field 0, position 1 accepts tag
     * 16439 as field 1, position 2 accepts tag 4 as field 2 or tag 16 as field 3, and position 3
     * accepts tag 16 as field 3. So if the element after the signature carries tag 16, it is taken
     * as the certificate and hashCc stays absent. hashCc is also the only field whose info carries
     * 3 where the others carry 2.
     */
    private static final SequenceInfo c_typeinfo =
            new SequenceInfo(new Tags(new short[]{-32735}),
                    new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadRequest"),
                    new QName("RSPDefinitions", "PrepareDownloadRequest"),
                    798743, null,
                    new FieldsList((new SequenceFieldInfo[]{
                            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "SmdpSigned2")),
                                    "smdpSigned2", 0, 2, null),
                            new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{16439}),
                                    new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739,
                                    null, null)), "smdpSignature2", 1, 2, null),
                            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "Octet32")),
                                    "hashCc", 2, 3, null),
                            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Certificate")),
                                    "smdpCertificate", 3, 2, null)})),
                    0, new TagDecoders(
                    new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{
                            new TagDecoderElement((short) 16, 0)}),
                            new TagDecoder(new TagDecoderElement[]{
                                    new TagDecoderElement((short) 16439, 1)}),
                            new TagDecoder(new TagDecoderElement[]{
                                    new TagDecoderElement((short) 4, 2),
                                    new TagDecoderElement((short) 16, 3)}),
                            new TagDecoder(new TagDecoderElement[]{
                                    new TagDecoderElement((short) 16, 3)})}), 0);

    /**
     * Allocates the four slots; each field stays null until it is set, decoded, or filled by
     * initComponents.
     */
    public PrepareDownloadRequest() {
        mComponents = new AbstractData[4];
    }

    public PrepareDownloadRequest(com.bravonor.asn1.rspdefinitions.SmdpSigned2 signed,
                                  com.obvivia.asn1.OctetString signature,
                                  com.bravonor.asn1.rspdefinitions.Octet32 hashCc,
                                  com.bravonor.asn1.pkix1explicit88.Certificate certificate) {
        // The array must exist before the setters run, since each one writes straight into a slot.
        mComponents = new AbstractData[4];
        setSmdpSigned2(signed);
        setSmdpSignature2(signature);
        setHashCc(hashCc);
        setSmdpCertificate(certificate);
    }

    /**
     * Same as the four-argument form, but slot 2 is left null, so hashCc is never set.
     */
    public PrepareDownloadRequest(com.bravonor.asn1.rspdefinitions.SmdpSigned2 signed,
                                  com.obvivia.asn1.OctetString signature,
                                  com.bravonor.asn1.pkix1explicit88.Certificate certificate) {
        mComponents = new AbstractData[4];
        setSmdpSigned2(signed);
        setSmdpSignature2(signature);
        setSmdpCertificate(certificate);
    }

    /**
     * Replaces every slot with a fresh empty object, discarding whatever was stored there.
     */
    public void initComponents() {
        mComponents[0] = new com.bravonor.asn1.rspdefinitions.SmdpSigned2();
        mComponents[1] = new com.obvivia.asn1.OctetString();
        mComponents[2] = new com.bravonor.asn1.rspdefinitions.Octet32();
        mComponents[3] = new com.bravonor.asn1.pkix1explicit88.Certificate();
    }

    /**
     * The index is a field position from 0 to 3, and the class returned matches the cast in that
     * position's getter; any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new com.bravonor.asn1.rspdefinitions.SmdpSigned2();
            case 1:
                return new com.obvivia.asn1.OctetString();
            case 2:
                return new com.bravonor.asn1.rspdefinitions.Octet32();
            case 3:
                return new com.bravonor.asn1.pkix1explicit88.Certificate();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Getters cast the raw slot with no presence check, so an unset field comes back as null.
     */
    public com.bravonor.asn1.rspdefinitions.SmdpSigned2 getSmdpSigned2() {
        return (com.bravonor.asn1.rspdefinitions.SmdpSigned2) mComponents[0];
    }

    /**
     * Setters store the given reference in its slot as is, with no copy or null check.
     */
    public void setSmdpSigned2(com.bravonor.asn1.rspdefinitions.SmdpSigned2 signed) {
        mComponents[0] = signed;
    }

    public com.obvivia.asn1.OctetString getSmdpSignature2() {
        return (com.obvivia.asn1.OctetString) mComponents[1];
    }

    public void setSmdpSignature2(com.obvivia.asn1.OctetString signature) {
        mComponents[1] = signature;
    }

    public com.bravonor.asn1.rspdefinitions.Octet32 getHashCc() {
        return (com.bravonor.asn1.rspdefinitions.Octet32) mComponents[2];
    }

    public void setHashCc(com.bravonor.asn1.rspdefinitions.Octet32 hashCc) {
        mComponents[2] = hashCc;
    }

    /**
     * Presence of the optional field is decided by the inherited componentIsPresent for slot 2.
     */
    public boolean hasHashCc() {
        return componentIsPresent(2);
    }

    /**
     * Clears hashCc through the base class; the other three fields have no matching method.
     */
    public void deleteHashCc() {
        setComponentAbsent(2);
    }

    public com.bravonor.asn1.pkix1explicit88.Certificate getSmdpCertificate() {
        return (com.bravonor.asn1.pkix1explicit88.Certificate) mComponents[3];
    }

    public void setSmdpCertificate(com.bravonor.asn1.pkix1explicit88.Certificate certificate) {
        mComponents[3] = certificate;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}
