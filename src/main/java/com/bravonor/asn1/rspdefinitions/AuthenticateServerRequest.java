/*
 * Holds an ASN.1 SEQUENCE of five positional components: a ServerSigned1, its OctetString, a
 * SubjectKeyIdentifier, a Certificate and a CtxParams1. As with the other sequence types,
 * construction either allocates empty slots to be filled by initComponents or the setters, or
 * stores supplied objects directly, and createInstance produces one empty component by index.
 * isPDU marks it as a top-level unit. The static descriptor ties each slot index to a field name
 * and a tag decoder, and its last decoder is extensible, unlike the plain decoders used for the
 * first four slots.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.ExtensibleTagDecoder;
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
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;

public class AuthenticateServerRequest extends Sequence {
    /**
     * Only allocates five null slots; getters return null until the slots are filled.
     */
    public AuthenticateServerRequest() {
        mComponents = new AbstractData[5];
    }

    /**
     * Always returns true; AuthenticateResponseOk and AuthenticateServerResponse here do not
     * override isPDU.
     */
    public boolean isPDU() {
        return true;
    }

    /**
     * Overwrites all five slots with new empty objects; types must match the getter casts for
     * indexes 0 to 4.
     */
    public void initComponents() {
        this.mComponents[0] = new ServerSigned1();
        this.mComponents[1] = new OctetString();
        this.mComponents[2] = new SubjectKeyIdentifier();
        this.mComponents[3] = new Certificate();
        this.mComponents[4] = new CtxParams1();
    }

    /**
     * Mirrors initComponents order; index 5 or any negative index throws InternalError.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new ServerSigned1();
            case 1:
                return new OctetString();
            case 2:
                return new SubjectKeyIdentifier();
            case 3:
                return new Certificate();
            case 4:
                return new CtxParams1();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Builds its own five-slot array and stores each argument unchecked through the setters, so
     * nulls stay null.
     */
    public AuthenticateServerRequest(ServerSigned1 serverSigned1, OctetString octetString, SubjectKeyIdentifier subjectKeyIdentifier, Certificate certificate, CtxParams1 ctxParams1) {
        this.mComponents = new AbstractData[5];
        setServerSigned1(serverSigned1);
        setServerSignature1(octetString);
        setEuiccCiPKIdToBeUsed(subjectKeyIdentifier);
        setServerCertificate(certificate);
        setCtxParams1(ctxParams1);
    }

    /**
     * Each getter casts its fixed slot, throwing ClassCastException if another type was stored
     * there.
     */
    public ServerSigned1 getServerSigned1() {
        return (ServerSigned1) this.mComponents[0];
    }

    public void setServerSigned1(ServerSigned1 serverSigned1) {
        this.mComponents[0] = serverSigned1;
    }

    public OctetString getServerSignature1() {
        return (OctetString) this.mComponents[1];
    }

    public void setServerSignature1(OctetString octetString) {
        this.mComponents[1] = octetString;
    }

    /**
     * Slot 2 holds a SubjectKeyIdentifier from the PKIX implicit module, not a Certificate, so its
     * decoder tag differs from slots 0 and 3.
     */
    public SubjectKeyIdentifier getEuiccCiPKIdToBeUsed() {
        return (SubjectKeyIdentifier) this.mComponents[2];
    }

    public void setEuiccCiPKIdToBeUsed(SubjectKeyIdentifier subjectKeyIdentifier) {
        this.mComponents[2] = subjectKeyIdentifier;
    }

    public Certificate getServerCertificate() {
        return (Certificate) this.mComponents[3];
    }

    public void setServerCertificate(Certificate certificate) {
        this.mComponents[3] = certificate;
    }

    /**
     * Slot 4 is the last one, read through the extensible decoder in the descriptor.
     */
    public CtxParams1 getCtxParams1() {
        return (CtxParams1) this.mComponents[4];
    }

    public void setCtxParams1(CtxParams1 ctxParams1) {
        this.mComponents[4] = ctxParams1;
    }

    /**
     * Both accessors share one static descriptor object, so metadata is identical for every
     * instance.
     */
    public TypeInfo getTypeInfo() {
        return AuthenticateServerRequest.c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return AuthenticateServerRequest.c_typeinfo;
    }

    /**
     * Outer tag -32712 differs from the plain 16 used by AuthenticateResponseOk; decoders map tag
     * 16 to slots 0 and 3, 16439 to slot 1, 4 to slot 2, and an ExtensibleTagDecoder maps -32768
     * to slot 4 with an extra argument of 4.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]{-32712}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateServerRequest"), new QName("RSPDefinitions", "AuthenticateServerRequest"), 798743, null, new FieldsList(new SequenceFieldInfo[]{new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ServerSigned1")), "serverSigned1", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{16439}), new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739, null, null)), "serverSignature1", 1, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "SubjectKeyIdentifier")), "euiccCiPKIdToBeUsed", 2, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Certificate")), "serverCertificate", 3, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "CtxParams1")), "ctxParams1", 4, 2, null)}), 0, new TagDecoders(new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16, 0)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16439, 1)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 4, 2)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) 16, 3)}), new ExtensibleTagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) -32768, 4)}, 4)}), 0);
}
