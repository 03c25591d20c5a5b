/*
 * Holds a three-part signed list structure, with slot 0 a TBSCertList, slot 1 an
 * AlgorithmIdentifier and slot 2 a BitString signature, all in the inherited mComponents array.
 * The layout matches Certificate except for the type in slot 0, and the same rules apply: setters
 * store references directly, initComponents and createInstance hand out fresh defaults by index,
 * and the static c_typeinfo carries field names, order and per-position tag decoders. There are no
 * presence or delete accessors, so each slot is whatever reference was last stored.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;

public class CertificateList extends com.obvivia.asn1.Sequence {

    public CertificateList() {
        mComponents = new AbstractData[3];
    }

    public CertificateList(TBSCertList tbsCertList, AlgorithmIdentifier signatureAlgorithm, BitString signature) {
        // Allocates exactly three slots before the setters fill them in argument order.
        mComponents = new AbstractData[3];
        setTbsCertList(tbsCertList);
        setSignatureAlgorithm(signatureAlgorithm);
        setSignature(signature);
    }

    /**
     * Every slot gets a new default instance, replacing earlier contents.
     */
    public void initComponents() {
        mComponents[0] = new TBSCertList();
        mComponents[1] = new AlgorithmIdentifier();
        mComponents[2] = new BitString();
    }

    public AbstractData createInstance(int i) {
        switch (i) {
        case 0:
            return new TBSCertList();
        case 1:
            return new AlgorithmIdentifier();
        case 2:
            return new BitString();
        // An index outside 0 to 2 means the caller is out of step with this three-slot layout.
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Returns the stored reference; it stays null after the no-argument constructor until
     * something fills slot 0.
     */
    public TBSCertList getTbsCertList() {
        return (TBSCertList)mComponents[0];
    }

    public void setTbsCertList(TBSCertList val) {
        mComponents[0] = val;
    }

    public AlgorithmIdentifier getSignatureAlgorithm() {
        return (AlgorithmIdentifier)mComponents[1];
    }

    public void setSignatureAlgorithm(AlgorithmIdentifier val) {
        mComponents[1] = val;
    }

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
     * Because tbsCertList and signatureAlgorithm both carry tag 0x0010, decoding chooses the slot
     * by position: the first decoder sends 0x0010 to slot 0, the second sends it to slot 1, and
     * the third accepts only 0x0003 for slot 2.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
        new com.obvivia.metadata.Tags(new short[] {(short)0x0010}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "CertificateList"),
        new com.obvivia.metadata.QName("PKIX1Explicit88", "CertificateList"),
        798739,
        null,
        new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertList")), "tbsCertList", 0, 0x2, null), 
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
