/*
 * Holds one of two alternatives: a LoadCRLResponseOk sequence or a LoadCRLResponseError integer
 * code. The chosen object sits in the inherited mChosenValue, and flag 1 or 2 records which one is
 * held. The factories, setters and typed getters all go through that pair. The metadata inlines
 * full descriptions of both alternatives rather than pointing only at their classes.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class LoadCRLResponse extends Choice {

    /**
     * The inline IntegerInfo repeats the five named values of LoadCRLResponseError but with tag
     * 0x8001 instead of that class's own tag, so adding or renumbering an error value means
     * editing both places.
     */
    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(
            new Tags(new short[] { (short) 0x8035 }),
            new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponse"),
            new QName("RSPDefinitions", "LoadCRLResponse"),
            798743, null, new FieldsList(new FieldInfo[] { 
        new FieldInfo(new TypeInfoRef(new SequenceInfo(
                new Tags(new short[] { (short) 0x8000 }),
                new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk"),
                new QName("RSPDefinitions", "LoadCRLResponseOk"),
                798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk")), 0,
                new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk")), 0)), "loadCRLResponseOk", 0, 2),
        new FieldInfo(new TypeInfoRef(new IntegerInfo(
                new Tags(new short[] { (short) 0x8001 }),
                new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseError"),
                new QName("RSPDefinitions", "LoadCRLResponseError"),
                798739, null, null, new MemberList(new MemberListElement[] {
                    new MemberListElement("invalidSignature", 1L), new MemberListElement("invalidCRLFormat", 2L),
                    new MemberListElement("notEnoughMemorySpace", 3L), new MemberListElement("verificationKeyNotFound", 4L),
                    new MemberListElement("undefinedError", 127L)
                }))), "loadCRLResponseError", 1, 2) 
    }), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short) 0x8000, 0), new TagDecoderElement((short) 0x8001, 1) 
    }));

    /**
     * The flag values are 1-based; the metadata numbers the same alternatives 0 and 1, and
     * createInstance uses these flag values.
     */
    public static final int loadCRLResponseOk_chosen = 1;
    public static final int loadCRLResponseError_chosen = 2;

    public LoadCRLResponse() {}

    /**
     * Shortcut for construct-then-set; the returned object already reports hasLoadCRLResponseOk as
     * true.
     */
    public static LoadCRLResponse createLoadCRLResponseWithLoadCRLResponseOk(LoadCRLResponseOk value) {
        LoadCRLResponse return_object = new LoadCRLResponse();
        return_object.setLoadCRLResponseOk(value);
        return return_object;
    }

    public boolean hasLoadCRLResponseOk() {
        return getChosenFlag()== loadCRLResponseOk_chosen;
    }

    /**
     * Returns null when the error alternative is chosen or nothing is set yet.
     */
    public LoadCRLResponseOk getLoadCRLResponseOk() {
        return hasLoadCRLResponseOk() ? (LoadCRLResponseOk) mChosenValue : null;
    }

    /**
     * Sets the value first and then the flag, so the flag matches the stored object on return; any
     * error code held before is discarded.
     */
    public void setLoadCRLResponseOk(LoadCRLResponseOk value) {
        setChosenValue(value);
        setChosenFlag(loadCRLResponseOk_chosen);
    }

    public static LoadCRLResponse createLoadCRLResponseWithLoadCRLResponseError(LoadCRLResponseError value) {
        LoadCRLResponse return_object = new LoadCRLResponse();
        return_object.setLoadCRLResponseError(value);
        return return_object;
    }

    public boolean hasLoadCRLResponseError() {
        return getChosenFlag()== loadCRLResponseError_chosen;
    }

    public LoadCRLResponseError getLoadCRLResponseError() {
        return hasLoadCRLResponseError() ? (LoadCRLResponseError) mChosenValue : null;
    }

    public void setLoadCRLResponseError(LoadCRLResponseError value) {
        setChosenValue(value);
        setChosenFlag(loadCRLResponseError_chosen);
    }

    /**
     * createInstance(1) gives an empty LoadCRLResponseOk and createInstance(2) an empty
     * LoadCRLResponseError with no value set; 0 or any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case loadCRLResponseOk_chosen:     return new LoadCRLResponseOk();
            case loadCRLResponseError_chosen:  return new LoadCRLResponseError();
        }
        throw new InternalError("Choice.createInstance()");
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * A flag of 3 or higher yields true, marking an alternative that neither constant names; 1 and
     * 2 yield false.
     */
    public final boolean hasUnknownExtension() {
        return getChosenFlag() > loadCRLResponseError_chosen;
    }
    
    public boolean isPDU() { return true; }
}
