/*
 * Models an ASN.1 CHOICE between a success value and an integer error code, keeping the chosen
 * value in the inherited mChosenValue and its alternative number in the chosen flag. Each setter
 * stores the value and then sets the flag: 1 for the ok alternative, 2 for the error. The has and
 * get pairs test that flag before casting, so the getter for the alternative not chosen returns
 * null. createInstance builds an empty alternative from the same flag number for decoding, and the
 * nested error type is an INTEGER with six named values, exposed both as shared objects and as
 * plain long constants.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;

public class GetBoundProfilePackageResponse extends Choice
{
    /**
     * An INTEGER subtype whose named numbers are 1 to 4, 95 and 127. The constructors pass any
     * number straight to INTEGER, so a value outside that list can still be built.
     */
    public static class GetBoundProfilePackageError extends INTEGER
    {
        /**
         * These six fields refer to the same objects held in cNamedNumbers and are assigned only
         * in the static block below.
         */
        public static final GetBoundProfilePackageError euiccSignatureInvalid;
        public static final GetBoundProfilePackageError confirmationCodeMissing;
        public static final GetBoundProfilePackageError confirmationCodeRefused;
        public static final GetBoundProfilePackageError confirmationCodeRetriesExceeded;
        public static final GetBoundProfilePackageError invalidTransactionId;
        public static final GetBoundProfilePackageError undefinedError;

        public GetBoundProfilePackageError()
        {
            super();
        }

        public GetBoundProfilePackageError(short i)
        {
            super(i);
        }

        public GetBoundProfilePackageError(int i)
        {
            super(i);
        }

        public GetBoundProfilePackageError(long l)
        {
            super(l);
        }

        /**
         * Returns the shared static array itself, not a copy.
         */
        public INTEGER[] getNamedNumbers()
        {
            return cNamedNumbers;
        }

        public com.obvivia.metadata.TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }

        public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
        {
            return c_typeinfo;
        }

        public long getFirstNumber()
        {
            return cFirstNumber;
        }

        public boolean hasLinearNumbers()
        {
            return cLinearNumbers;
        }

        private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(new com.obvivia.metadata.Tags(new short[] {
            -32767
        }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageResponse$GetBoundProfilePackageError"), new com.obvivia.metadata.QName("builtin", "INTEGER"), 798739, null, null, new com.obvivia.metadata.MemberList(new com.obvivia.metadata.MemberListElement[] {
            new com.obvivia.metadata.MemberListElement("euiccSignatureInvalid", 1L), new com.obvivia.metadata.MemberListElement("confirmationCodeMissing", 2L), new com.obvivia.metadata.MemberListElement("confirmationCodeRefused", 3L), new com.obvivia.metadata.MemberListElement("confirmationCodeRetriesExceeded", 4L), new com.obvivia.metadata.MemberListElement("invalidTransactionId", 95L), new com.obvivia.metadata.MemberListElement("undefinedError", 127L)
        }));
        private static final GetBoundProfilePackageError cNamedNumbers[];

        /**
         * The array order fixes the indexes used below, so reordering the array would rebind the
         * named fields. For example, index 4 holds 95 and index 5 holds 127.
         */
        static 
        {
            cNamedNumbers = (new GetBoundProfilePackageError[] {
                new GetBoundProfilePackageError(1), new GetBoundProfilePackageError(2), new GetBoundProfilePackageError(3), new GetBoundProfilePackageError(4), new GetBoundProfilePackageError(95), new GetBoundProfilePackageError(127)
            });
            euiccSignatureInvalid = cNamedNumbers[0];
            confirmationCodeMissing = cNamedNumbers[1];
            confirmationCodeRefused = cNamedNumbers[2];
            confirmationCodeRetriesExceeded = cNamedNumbers[3];
            invalidTransactionId = cNamedNumbers[4];
            undefinedError = cNamedNumbers[5];
        }

        /**
         * Repeats the named numbers as long constants for comparing a decoded number without
         * building INTEGER objects. They match the numbers in cNamedNumbers and in the MemberList
         * of c_typeinfo.
         */
        public static final class Value
        {

            public static final long euiccSignatureInvalid = 1L;
            public static final long confirmationCodeMissing = 2L;
            public static final long confirmationCodeRefused = 3L;
            public static final long confirmationCodeRetriesExceeded = 4L;
            public static final long invalidTransactionId = 95L;
            public static final long undefinedError = 127L;

        }

        /**
         * cLinearNumbers is false because the named numbers are not a contiguous run from
         * cFirstNumber: they go 1, 2, 3, 4, then jump to 95 and 127.
         */
        protected static final long cFirstNumber = 1L;
        protected static final boolean cLinearNumbers = false;

    }

    public GetBoundProfilePackageResponse()
    {
    }

    /**
     * Builds an empty choice and selects the ok alternative through the setter, so the chosen flag
     * becomes 1.
     */
    public static GetBoundProfilePackageResponse createGetBoundProfilePackageResponseWithGetBoundProfilePackageOk(GetBoundProfilePackageOk getBoundProfilePackageOk)
    {
        GetBoundProfilePackageResponse getBoundProfilePackageResponse = new GetBoundProfilePackageResponse();
        getBoundProfilePackageResponse.setGetBoundProfilePackageOk(getBoundProfilePackageOk);
        return getBoundProfilePackageResponse;
    }

    public boolean hasGetBoundProfilePackageOk()
    {
        // True only when the flag is exactly 1; the ternary gives the same result as the bare
        // comparison.
        return getChosenFlag() == 1 ? true : false;
    }

    public GetBoundProfilePackageOk getGetBoundProfilePackageOk()
    {
        // Checking the flag first avoids a ClassCastException when mChosenValue holds the error
        // alternative instead.
        return !hasGetBoundProfilePackageOk() ? null : (GetBoundProfilePackageOk)mChosenValue;
    }

    public void setGetBoundProfilePackageOk(GetBoundProfilePackageOk getBoundProfilePackageOk)
    {
        // Storing the value and setting the flag together switch the alternative, which replaces
        // any error value set earlier.
        setChosenValue(getBoundProfilePackageOk);
        setChosenFlag(1);
    }

    /**
     * Same pattern as the ok factory, but selects the error alternative, so the flag becomes 2.
     */
    public static GetBoundProfilePackageResponse createGetBoundProfilePackageResponseWithGetBoundProfilePackageError(GetBoundProfilePackageError getBoundProfilePackageError)
    {
        GetBoundProfilePackageResponse getBoundProfilePackageResponse = new GetBoundProfilePackageResponse();
        getBoundProfilePackageResponse.setGetBoundProfilePackageError(getBoundProfilePackageError);
        return getBoundProfilePackageResponse;
    }

    public boolean hasGetBoundProfilePackageError()
    {
        return getChosenFlag() == 2 ? true : false;
    }

    public GetBoundProfilePackageError getGetBoundProfilePackageError()
    {
        // Returns null rather than casting whenever the flag is not 2, including when the ok
        // alternative is chosen.
        return !hasGetBoundProfilePackageError() ? null : (GetBoundProfilePackageError)mChosenValue;
    }

    public void setGetBoundProfilePackageError(GetBoundProfilePackageError getBoundProfilePackageError)
    {
        setChosenValue(getBoundProfilePackageError);
        setChosenFlag(2);
    }

    /**
     * The case labels are the chosen-flag numbers 1 and 2, not the zero-based FieldsList positions
     * 0 and 1. Any other number falls through to InternalError.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
            case 1:return new GetBoundProfilePackageOk();
            case 2:return new GetBoundProfilePackageError();
        }
        throw new InternalError("Choice.createInstance()");
    }

    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * A flag above 2, such as 3, marks an alternative beyond the two known here. In that case this
     * returns true while both has methods return false.
     */
    public final boolean hasUnknownExtension()
    {
        return getChosenFlag() > 2;
    }

    /**
     * These constants equal the flag values that the setters assign and the has methods test.
     */
    public static final int getBoundProfilePackageOk_chosen = 1;
    public static final int getBoundProfilePackageError_chosen = 2;
    private static final com.obvivia.metadata.ChoiceInfo c_typeinfo;

    /**
     * The TagDecoder maps each alternative's tag to its FieldsList position. The tag found in the
     * ok alternative's SequenceInfo maps to 0, and the tag found in the error type's IntegerInfo
     * maps to 1. The error alternative names the nested class by qualified name instead of
     * repeating its description inline.
     */
    static 
    {
        c_typeinfo = new com.obvivia.metadata.ChoiceInfo(new com.obvivia.metadata.Tags(new short[] {
            -32710
        }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageResponse"), new com.obvivia.metadata.QName("RSPDefinitions", "GetBoundProfilePackageResponse"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.FieldInfo[] {
            new com.obvivia.metadata.FieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
                -32768
            }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageOk"), new com.obvivia.metadata.QName("RSPDefinitions", "GetBoundProfilePackageOk"), 798743, null, new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageOk")), 0, new com.obvivia.metadata.TagDecodersRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageOk")), 0)), "getBoundProfilePackageOk", 0, 2), new com.obvivia.metadata.FieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageResponse$GetBoundProfilePackageError")), "getBoundProfilePackageError", 1, 2)
        }), 0, new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
            new com.obvivia.metadata.TagDecoderElement((short)-32768, 0), new com.obvivia.metadata.TagDecoderElement((short)-32767, 1)
        }));
    }

}
