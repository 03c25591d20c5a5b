/*
 * Holds an ASN.1 SEQUENCE of two fields, an algorithm identifier and a public key bit string, in
 * the inherited mComponents array at slots 0 and 1. The constructors size that array. The getters
 * and setters read and write the slots by fixed index, and createInstance builds an empty value
 * for a slot by the same index. c_typeinfo, returned by both type-info methods, gives the field
 * order and the tags each field may carry.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.Sequence;

public class SubjectPublicKeyInfo extends Sequence {

    // Constructors
    public SubjectPublicKeyInfo() {
        // Both slots start null. Getters on an unfilled slot return null until initComponents or a
        // setter fills it.
        mComponents = new AbstractData[2];
    }

    public SubjectPublicKeyInfo(AlgorithmIdentifier algorithm, BitString subjectPublicKey) {
        mComponents = new AbstractData[2];
        // The setters store the given references as they are, with no copy, and a null argument is
        // stored as null.
        setAlgorithm(algorithm);
        setSubjectPublicKey(subjectPublicKey);
    }

    /**
     * Puts a fresh empty value in each slot, replacing any value set before.
     */
    public void initComponents() {
        mComponents[0] = new AlgorithmIdentifier();
        mComponents[1] = new BitString();
    }

    /**
     * Index 0 yields an AlgorithmIdentifier and 1 a BitString, matching the slot order. Any other
     * index, for example 2, falls through to the InternalError.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new AlgorithmIdentifier();
            case 1:
                return new BitString();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    // Class methods
    public AlgorithmIdentifier getAlgorithm() {
        return (AlgorithmIdentifier) mComponents[0];
    }

    public void setAlgorithm(AlgorithmIdentifier value) {
        mComponents[0] = value;
    }

    public BitString getSubjectPublicKey() {
        return (BitString) mComponents[1];
    }

    public void setSubjectPublicKey(BitString value) {
        mComponents[1] = value;
    }

    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[]{16}), new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "SubjectPublicKeyInfo"), new com.obvivia.metadata.QName("PKIX1Explicit88", "SubjectPublicKeyInfo"), 798739, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[]{new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "AlgorithmIdentifier")), "algorithm", 0, 2, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.obvivia.asn1", "BitString")), "subjectPublicKey", 1, 2, null)}), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[]{new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 16, 0)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 3, 1)})}), 0);

    /**
     * In c_typeinfo, tag 16 is the ASN.1 SEQUENCE tag and 3 is BIT STRING. Its decoders send tag
     * 16 to field 0 and tag 3 to field 1, and both fields carry flag 2, the flag these files give
     * to fields without has/delete methods.
     */
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

}
