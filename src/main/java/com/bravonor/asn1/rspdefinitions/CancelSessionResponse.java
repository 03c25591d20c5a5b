/*
 * Models an ASN.1 CHOICE that holds either a CancelSessionResponseOk sequence or a
 * CancelSessionResponseError integer code. The selection lives in the inherited chosen flag and
 * mChosenValue. Each setter stores the value and then the flag, so choosing one alternative
 * replaces the other, and each getter returns null unless the flag matches its own constant. The
 * chosen flags are 1 and 2, while the static c_typeinfo numbers the same alternatives 0 and 1, so
 * a flag is the metadata index plus one.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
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

public class CancelSessionResponse
        extends Choice {

    public static CancelSessionResponse createCancelSessionResponseWithCancelSessionResponseOk(CancelSessionResponseOk value) {
        CancelSessionResponse obj = new CancelSessionResponse();
        obj.setCancelSessionResponseOk(value);
        return obj;
    }

    public boolean hasCancelSessionResponseOk() {
        return (getChosenFlag() == cancelSessionResponseOk_chosen);
    }

    /**
     * Returns null both when nothing is chosen and when the error alternative is chosen, so a null
     * result alone cannot tell these cases apart.
     */
    public CancelSessionResponseOk getCancelSessionResponseOk() {
        return (this.hasCancelSessionResponseOk())
                ? (CancelSessionResponseOk)mChosenValue : null;
    }

    public void setCancelSessionResponseOk(CancelSessionResponseOk value) {
        // The flag is set after the value, and together the two calls overwrite whatever
        // alternative was held before.
        setChosenValue(value);
        setChosenFlag(cancelSessionResponseOk_chosen);
    }
    public static final int cancelSessionResponseOk_chosen = 1;

    /**
     * Integer code carried by the error alternative, with the named values invalidTransactionId
     * (5) and undefinedError (127). The constructors accept any number, so codes outside this list
     * can still be built.
     */
    public static class CancelSessionResponseError extends INTEGER {

        public CancelSessionResponseError() {
        }

        public CancelSessionResponseError(short value) {
            super(value);
        }

        public CancelSessionResponseError(int value) {
            super(value);
        }

        public CancelSessionResponseError(long value) {
            super(value);
        }

        public INTEGER[] getNamedNumbers() {
            return cNamedNumbers;
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        public long getFirstNumber() {
            return cFirstNumber;
        }

        public boolean hasLinearNumbers() {
            return cLinearNumbers;
        }

        public static final class Value {
            public static final long invalidTransactionId = 5;
            public static final long undefinedError = 127;
        }

        /**
         * The named constants below pick instances by array position, so reordering this array
         * changes the code each constant holds. getNamedNumbers hands this same array to every
         * caller.
         */
        private static final CancelSessionResponseError[] cNamedNumbers = {
            new CancelSessionResponseError(5),
            new CancelSessionResponseError(127)
        };

        public static final CancelSessionResponseError invalidTransactionId = cNamedNumbers[0];
        public static final CancelSessionResponseError undefinedError = cNamedNumbers[1];
        /**
         * Taken from Value, so it follows invalidTransactionId if that code changes.
         */
        protected static final long cFirstNumber = Value.invalidTransactionId;
        protected static final boolean cLinearNumbers = false;
        /**
         * Tagged -32767, the tag the enclosing choice's decoder maps to alternative index 1. The
         * member list pairs each name with the same Value code used for the instances above.
         */
        private static final IntegerInfo c_typeinfo = new IntegerInfo(
                new Tags(new short[] {-32767}),
                new QName(
                "com.bravonor.asn1.rspdefinitions",
                "CancelSessionResponse$CancelSessionResponseError"),
                new QName("builtin", "INTEGER"),
                798739,
                null,
                null,
                new MemberList(new MemberListElement[]{
                    new MemberListElement("invalidTransactionId", Value.invalidTransactionId),
                    new MemberListElement("undefinedError", Value.undefinedError)}));
    }

    public static CancelSessionResponse createCancelSessionResponseWithCancelSessionResponseError(CancelSessionResponseError value) {
        CancelSessionResponse obj = new CancelSessionResponse();
        obj.setCancelSessionResponseError(value);
        return obj;
    }

    public boolean hasCancelSessionResponseError() {
        return (getChosenFlag() == cancelSessionResponseError_chosen);
    }

    public CancelSessionResponseError getCancelSessionResponseError() {
        return (this.hasCancelSessionResponseError())
                ? (CancelSessionResponseError)mChosenValue : null;
    }

    public void setCancelSessionResponseError(CancelSessionResponseError value) {
        setChosenValue(value);
        setChosenFlag(cancelSessionResponseError_chosen);
    }
    public static final int cancelSessionResponseError_chosen = 2;

    /**
     * Keyed by chosen flag, not by metadata index: 1 builds a CancelSessionResponseOk and 2 builds
     * a CancelSessionResponseError. Any other flag throws InternalError.
     */
    public AbstractData createInstance(int fieldNumber) {
        switch (fieldNumber) {
        case 1:
            return new CancelSessionResponseOk();

        case 2:
            return new CancelSessionResponseError();

        }
        throw new InternalError("Choice.createInstance()");
    }

    /**
     * Any flag above 2, the highest defined alternative, counts as an unknown extension. A third
     * alternative means raising this bound along with adding a new flag constant and a new
     * createInstance case.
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

    private static final ChoiceInfo c_typeinfo;

    static {
        // The Ok alternative's metadata is built here with its own tag -32768. It refers to its
        // fields and tag decoders by qualified name instead of embedding them.
        Tags _tagsinfo_for_0 = new Tags(new short[] { -32703 });
        QName _name_for_0 = new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionResponse");
        QName _printname_for_0 = new QName("RSPDefinitions", "CancelSessionResponse");
        FieldInfo[] _finfos_for_0 = new FieldInfo[2];

        short[] _tags_for_1 = { -32768 };
        Tags _tagsinfo_for_1 = new Tags(_tags_for_1);
        QName _name_for_1 = new QName("com.bravonor.asn1.rspdefinitions",
                "CancelSessionResponseOk");
        QName _printname_for_1 = new QName("RSPDefinitions",
                "CancelSessionResponseOk");
        QName _fields_for_1 = new QName("com.bravonor.asn1.rspdefinitions",
                "CancelSessionResponseOk");
        FieldsRef _fref_for_1 = new FieldsRef(_fields_for_1);
        QName _decoders_for_1 = new QName("com.bravonor.asn1.rspdefinitions",
                "CancelSessionResponseOk");
        TagDecodersRef _tdrefs_for_1 = new TagDecodersRef(_decoders_for_1);
        SequenceInfo _tmpinfo_1 = new SequenceInfo(_tagsinfo_for_1, _name_for_1,
                _printname_for_1, 798743, null, _fref_for_1, 0,
                _tdrefs_for_1, 0);
        TypeInfoRef _tiref_for_1 = new TypeInfoRef(_tmpinfo_1);

        _finfos_for_0[0] = new FieldInfo(_tiref_for_1, "cancelSessionResponseOk",
                0, 2);

        // The error alternative is referenced only by this qualified name, which matches the name
        // in CancelSessionResponseError's own IntegerInfo, so renaming the nested class means
        // changing both strings.
        QName _tiref_obj_for_2 = new QName(
                "com.bravonor.asn1.rspdefinitions",
                "CancelSessionResponse$CancelSessionResponseError");
        TypeInfoRef _tiref_for_2 = new TypeInfoRef(_tiref_obj_for_2);

        _finfos_for_0[1] = new FieldInfo(_tiref_for_2, "cancelSessionResponseError",
                1, 2);

        FieldsList _fields_for_0 = new FieldsList(_finfos_for_0);
        // Maps an incoming tag to a metadata index. For example, tag -32767 gives index 1, the
        // error alternative, whose chosen flag and createInstance case are both 2.
        TagDecoder _tdecoder_for_0 = (new TagDecoder(
                new TagDecoderElement[] { new TagDecoderElement((short)-32768,0),
                    new TagDecoderElement((short)-32767,1) } ));

        c_typeinfo = new ChoiceInfo(_tagsinfo_for_0,
                _name_for_0, _printname_for_0, 798743, null,
                _fields_for_0,0,
                _tdecoder_for_0);
    }
}
