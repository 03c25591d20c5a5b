/*
 * Holds three components in fixed order, a TBSCertificate, an AlgorithmIdentifier and a BitString
 * signature, in the inherited mComponents array at indexes 0 to 2. Values arrive through the
 * three-argument constructor or the setters, or as fresh defaults from initComponents or
 * createInstance. The static c_typeinfo gives field names, order and per-position tag decoders. No
 * presence or delete accessors exist here, and the field entries carry flag 0x2 where those of
 * BuiltInStandardAttributes carry 0x3.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;

public class Certificate extends com.obvivia.asn1.Sequence {

    public Certificate() {
        mComponents = new AbstractData[3];
    }

    public Certificate(TBSCertificate tbsCertificate, AlgorithmIdentifier signatureAlgorithm, BitString signature)
    {
        // The three-slot array must exist before the setters write into it; null arguments are
        // stored as null.
        mComponents = new AbstractData[3];
        setTbsCertificate(tbsCertificate);
        setSignatureAlgorithm(signatureAlgorithm);
        setSignature(signature);
    }

    /**
     * Overwrites all three slots with fresh default objects, discarding any values set earlier.
     */
    public void initComponents() {
        mComponents[0] = new TBSCertificate();
        mComponents[1] = new AlgorithmIdentifier();
        mComponents[2] = new BitString();
    }

    /**
     * Returns a new, empty object for slot i, in the same order as initComponents and the metadata
     * field list.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
        case 0:
            return new TBSCertificate();
        case 1:
            return new AlgorithmIdentifier();
        case 2:
            return new BitString();
        // Indexes other than 0, 1 and 2 end in an InternalError.
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public TBSCertificate getTbsCertificate() {
        return (TBSCertificate)mComponents[0];
    }

    public void setTbsCertificate(TBSCertificate val) {
        mComponents[0] = val;
    }

    public AlgorithmIdentifier getSignatureAlgorithm() {
        return (AlgorithmIdentifier)mComponents[1];
    }

    public void setSignatureAlgorithm(AlgorithmIdentifier val) {
        mComponents[1] = val;
    }

    /**
     * The signature slot holds the BitString reference as it was given.
     */
    public BitString getSignature() {
        return (BitString)mComponents[2];
    }

    public void setSignature(BitString val) {
        mComponents[2] = val;
    }

    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Slots 0 and 1 share tag 0x0010, so the decoders work per position: the first maps 0x0010 to
     * slot 0, the second maps the same tag to slot 1, and the third accepts only 0x0003 for slot
     * 2. An input whose second element carries 0x0010 therefore lands in slot 1, because decoding
     * has moved past position 0.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
        new com.obvivia.metadata.Tags(new short[] {(short)0x0010}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Certificate"),
        new com.obvivia.metadata.QName("PKIX1Explicit88", "Certificate"),
        798739,
        null,
        new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertificate")), "tbsCertificate", 0, 0x2, null), 
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "AlgorithmIdentifier")), "signatureAlgorithm", 1, 0x2, null), 
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.obvivia.asn1", "BitString")), "signature", 2, 0x2, null)
        }),
        0,
        new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x0010, 0)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x0010, 1)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x0003, 2)
            })
        }),
        0);
}
