/*
 * Carries the outcome of a download preparation as a choice between a success sequence and an
 * error sequence. Setting either alternative stores the value and then sets flag 1 for success or
 * flag 2 for error. The matching has and get pair reads that flag, so getDownloadResponseOk yields
 * null once an error is set, and the reverse also holds. The shared c_typeinfo embeds metadata for
 * both sequences and routes tag -32768 to the success field and tag -32767 to the error field.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class PrepareDownloadResponse extends Choice {


    /**
     * Both alternatives are described inline, and each points by name to the field list and tag
     * decoders of its own class. The names used here must therefore stay in step with
     * PrepareDownloadResponseOk and PrepareDownloadResponseError. The choice itself carries tag
     * -32735, the same value PrepareDownloadRequest uses.
     */
    private static final ChoiceInfo c_typeinfo =
            new ChoiceInfo(new Tags(new short[]{-32735}),
                    new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadResponse"),
                    new QName("RSPDefinitions", "PrepareDownloadResponse"), 798743, null,
                    new FieldsList((new FieldInfo[]{new FieldInfo(
                            new TypeInfoRef(new SequenceInfo(new Tags(new short[]{-32768}),
                                    new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadResponseOk"),
                                    new QName("RSPDefinitions", "PrepareDownloadResponseOk"), 798743, null,
                                    new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "PrepareDownloadResponseOk")),
                                    0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions",
                                            "PrepareDownloadResponseOk")), 0)), "downloadResponseOk", 0, 2),
                            new FieldInfo(
                                    new TypeInfoRef(new SequenceInfo(new Tags(new short[]{-32767}),
                                            new QName("com.bravonor.asn1.rspdefinitions",
                                                    "PrepareDownloadResponseError"),
                                            new QName("RSPDefinitions", "PrepareDownloadResponseError"),
                                            798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions",
                                            "PrepareDownloadResponseError")), 0,
                                            new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions",
                                                    "PrepareDownloadResponseError")), 0)), "downloadResponseError", 1, 2)})),
                    0, new TagDecoder(
                    new TagDecoderElement[]{
                            new TagDecoderElement((short) -32768, 0),
                            new TagDecoderElement((short) -32767, 1)}));
    /**
     * Flag numbers start at 1, so downloadResponseOk, which is field 0 in c_typeinfo, is flag 1.
     */
    public static final int downloadResponseOk_chosen = 1;
    public static final int downloadResponseError_chosen = 2;

    /**
     * Factory that returns a response with the success alternative already selected through its
     * setter.
     */
    public static PrepareDownloadResponse createPrepareDownloadResponseWithDownloadResponseOk(
            com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseOk ok) {
        PrepareDownloadResponse t = new PrepareDownloadResponse();
        t.setDownloadResponseOk(ok);
        return t;
    }

    public boolean hasDownloadResponseOk() {
        return getChosenFlag() == 1;
    }

    /**
     * Casts only after the flag check, so a stored error value is never returned as a success; in
     * that case the result is null.
     */
    public com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseOk getDownloadResponseOk() {
        if (hasDownloadResponseOk()) {
            return (com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseOk) mChosenValue;
        } else {
            return null;
        }
    }

    /**
     * Value first, then flag; switching alternatives overwrites the earlier value.
     */
    public void setDownloadResponseOk(
            com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseOk ok) {
        setChosenValue(ok);
        setChosenFlag(1);
    }

    /**
     * Factory that returns a response with the error alternative selected, which makes
     * hasDownloadResponseOk false.
     */
    public static PrepareDownloadResponse createPrepareDownloadResponseWithDownloadResponseError(
            com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseError error) {
        PrepareDownloadResponse t = new PrepareDownloadResponse();
        t.setDownloadResponseError(error);
        return t;
    }

    public boolean hasDownloadResponseError() {
        return getChosenFlag() == 2;
    }

    /**
     * Mirror of getDownloadResponseOk: returns null unless flag 2 is current.
     */
    public com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseError getDownloadResponseError() {
        if (hasDownloadResponseError()) {
            return (com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseError) mChosenValue;
        } else {
            return null;
        }
    }

    public void setDownloadResponseError(
  com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseError error) {
        setChosenValue(error);
        setChosenFlag(2);
    }

    /**
     * Takes flag numbers 1 and 2, unlike the sequence classes, which use zero-based slots; other
     * values throw InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 1:
                return new com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseOk();
            case 2:
                return new com.bravonor.asn1
                        .rspdefinitions.PrepareDownloadResponseError();
            default:
                throw new InternalError("Choice.createInstance()");
        }
    }

    /**
     * True for any flag above 2, an alternative that this class has no getter for.
     */
    public final boolean hasUnknownExtension() {
        return getChosenFlag() > 2;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}
