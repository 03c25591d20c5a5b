/*
 * Holds the success answer to a download preparation, with EUICCSigned2 data at slot 0 and its
 * signature as an octet string at slot 1 of the inherited mComponents array. The constructors,
 * accessors, initComponents and createInstance all share that numbering with the field list in
 * c_typeinfo. Both getTypeInfo methods return the same static metadata.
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

public class PrepareDownloadResponseOk extends Sequence {
    /**
     * Field 0 is only referenced by name, while the signature's octet string metadata is inline
     * with tag 16439, the same tag that smdpSignature2 uses in PrepareDownloadRequest. Decoding
     * expects tag 16 at position 0 and tag 16439 at position 1. Neither field has presence or
     * delete methods.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(
            new Tags(new short[]{16}),
            new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadResponseOk"),
            new QName("RSPDefinitions", "PrepareDownloadResponseOk"),
            798743,
            null,
            new FieldsList((new SequenceFieldInfo[]{
                    new SequenceFieldInfo(
                            new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EUICCSigned2")),
                            "euiccSigned2",
                            0,
                            2,
                            null),
                    new SequenceFieldInfo(
                            new TypeInfoRef(new VectorInfo(
                                    new Tags(new short[]{16439}),
                                    new QName("com.obvivia.asn1", "OctetString"),
                                    new QName("builtin", "OCTET STRING"),
                                    798739,
                                    null,
                                    null)),
                            "euiccSignature2",
                            1,
                            2,
                            null)
            })),
            0,
            new TagDecoders(
                    new TagDecoder[]{
                            new TagDecoder(
                                    new TagDecoderElement[]{
                                            new TagDecoderElement((short) 16, 0)
                                    }),
                            new TagDecoder(
                                    new TagDecoderElement[]{
                                            new TagDecoderElement((short) 16439, 1)
                                    }
                            )
                    }
            ),
            0
    );

    /**
     * Two slots, both null until they are set, decoded, or filled by initComponents.
     */
    public PrepareDownloadResponseOk() {
        mComponents = new AbstractData[2];
    }

    /**
     * Allocates the slots before calling the setters, because the setters write into them
     * directly.
     */
    public PrepareDownloadResponseOk(com.bravonor.asn1.rspdefinitions.EUICCSigned2 signed,
                                     com.obvivia.asn1.OctetString signature) {
        mComponents = new AbstractData[2];
        setEuiccSigned2(signed);
        setEuiccSignature2(signature);
    }

    /**
     * Overwrites both slots with fresh empty objects.
     */
    public void initComponents() {
        mComponents[0] = new com.bravonor.asn1.rspdefinitions.EUICCSigned2();
        mComponents[1] = new com.obvivia.asn1.OctetString();
    }

    /**
     * Index 0 gives EUICCSigned2 and index 1 gives an OctetString, matching the getter casts;
     * other indices throw InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new com.bravonor.asn1.rspdefinitions.EUICCSigned2();
            case 1:
                return new com.obvivia.asn1.OctetString();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * No presence check: returns whatever is in slot 0, which may be null.
     */
    public com.bravonor.asn1.rspdefinitions.EUICCSigned2 getEuiccSigned2() {
        return (com.bravonor.asn1.rspdefinitions.EUICCSigned2) mComponents[0];
    }

    public void setEuiccSigned2(com.bravonor.asn1.rspdefinitions.EUICCSigned2 signed) {
        mComponents[0] = signed;
    }

    public com.obvivia.asn1.OctetString getEuiccSignature2() {
        return (com.obvivia.asn1.OctetString) mComponents[1];
    }

    /**
     * Stores the given signature reference in slot 1 as is.
     */
    public void setEuiccSignature2(com.obvivia.asn1.OctetString signature) {
        mComponents[1] = signature;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}
