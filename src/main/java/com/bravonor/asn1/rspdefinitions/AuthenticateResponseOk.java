/*
 * Holds an ASN.1 SEQUENCE value of four components, kept by position in the inherited mComponents
 * array: an EuiccSigned1, an OctetString and two Certificate values. The no-argument constructor
 * only allocates the slots, initComponents fills every slot with an empty object, and
 * createInstance builds one empty component for a given index without storing it. The
 * four-argument constructor stores caller objects through the setters. Fixed indexes 0 to 3 in the
 * accessors must stay aligned with the field order and tag decoders in the static descriptor
 * returned by getTypeInfo.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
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
import com.bravonor.asn1.pkix1explicit88.Certificate;

public class AuthenticateResponseOk extends Sequence {
    /**
     * Leaves all four slots null, so every getter returns null until initComponents or a setter
     * fills its slot.
     */
    public AuthenticateResponseOk() {
        mComponents = new AbstractData[4];
    }

    /**
     * Replaces every slot with a fresh empty object and discards any values set earlier; each type
     * here must match the cast in the getter for that index.
     */
    public void initComponents() {
        this.mComponents[0] = new EuiccSigned1();
        this.mComponents[1] = new OctetString();
        this.mComponents[2] = new Certificate();
        this.mComponents[3] = new Certificate();
    }

    /**
     * Index order matches initComponents; any index outside 0 to 3, for example 4, throws
     * InternalError instead of returning null.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new EuiccSigned1();
            case 1:
                return new OctetString();
            case 2:
                return new Certificate();
            case 3:
                return new Certificate();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Allocates its own array rather than calling the no-argument constructor; arguments, null
     * included, are stored unchecked.
     */
    public AuthenticateResponseOk(EuiccSigned1 euiccSigned1, OctetString octetString, Certificate certificate, Certificate certificate2) {
        this.mComponents = new AbstractData[4];
        setEuiccSigned1(euiccSigned1);
        setEuiccSignature1(octetString);
        setEuiccCertificate(certificate);
        setEumCertificate(certificate2);
    }

    /**
     * Getters cast the slot directly, so a slot holding another type throws ClassCastException and
     * an unset slot yields null.
     */
    public EuiccSigned1 getEuiccSigned1() {
        return (EuiccSigned1) this.mComponents[0];
    }

    /**
     * Setters overwrite the slot without validating the argument, so a null here clears the
     * component.
     */
    public void setEuiccSigned1(EuiccSigned1 euiccSigned1) {
        this.mComponents[0] = euiccSigned1;
    }

    public OctetString getEuiccSignature1() {
        return (OctetString) this.mComponents[1];
    }

    public void setEuiccSignature1(OctetString octetString) {
        this.mComponents[1] = octetString;
    }

    public Certificate getEuiccCertificate() {
        return (Certificate) this.mComponents[2];
    }

    public void setEuiccCertificate(Certificate certificate) {
        this.mComponents[2] = certificate;
    }

    public Certificate getEumCertificate() {
        return (Certificate) this.mComponents[3];
    }

    public void setEumCertificate(Certificate certificate) {
        this.mComponents[3] = certificate;
    }

    /**
     * Instance and static accessors return the same shared descriptor, so all instances report
     * identical metadata.
     */
    public TypeInfo getTypeInfo() {
        return AuthenticateResponseOk.c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return AuthenticateResponseOk.c_typeinfo;
    }

    /**
     * Lists the fields in slot order 0 to 3 with their names; one tag decoder per position maps
     * tag 16 to slots 0, 2 and 3 and tag 16439 to slot 1, so reordering entries without changing
     * the accessor indexes would put decoded values in the wrong slots.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]{16}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateResponseOk"), new QName("RSPDefinitions", "AuthenticateResponseOk"), 798743, null, new FieldsList(new SequenceFieldInfo[]{new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EuiccSigned1")), "euiccSigned1", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{16439}), new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739, null, null)), "euiccSignature1", 1, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Certificate")), "euiccCertificate", 2, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Certificate")), "eumCertificate", 3, 2, null)}), 0, new TagDecoders(new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16, 0)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16439, 1)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16, 2)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16, 3)})}), 0);
}
