/*
 * Models a single-field response whose only component, enableResult, is an integer result code
 * stored in mComponents slot 0. The nested EnableResult subclass of INTEGER keeps a fixed table of
 * named values, with a shared instance for each and a Value class of matching long constants.
 * Static blocks build metadata that names the field and lists each code name with its number. The
 * outer accessors cast or assign the slot, and createInstance supplies a fresh EnableResult for
 * index 0.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class EnableProfileResponse
        extends Sequence {

    private static final SequenceInfo c_typeinfo;

    /**
     * Slot 0 stays null until initComponents, the field constructor or setEnableResult fills it.
     */
    public EnableProfileResponse() {
        mComponents = new AbstractData[1];
    }

    public void initComponents() {
        mComponents[0] = new EnableResult();
    }

    public EnableProfileResponse(EnableResult enableResult) {
        mComponents = new AbstractData[1];
        setEnableResult(enableResult);
    }

    /**
     * Only index 0 exists; any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new EnableResult();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Returns the stored object itself, which is one of the shared constants such as ok if that is
     * what the caller set.
     */
    public EnableResult getEnableResult() {
        return ((EnableResult) mComponents[0]);
    }

    public void setEnableResult(EnableResult value) {
        mComponents[0] = value;
    }

    public boolean isPDU() {
        return true;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    static {
        short[] _tag0 = {
                -32719
        };
        Tags _tags240 = new Tags(_tag0);

        // The field type is referenced by the binary name of the nested EnableResult class, so
        // this string must follow any rename.
        SequenceFieldInfo _rep7 = new SequenceFieldInfo(new TypeInfoRef(new QName(
                "com.bravonor.asn1.rspdefinitions", "EnableProfileResponse$EnableResult")), "enableResult", 0, 2,
                null);

        SequenceFieldInfo[] _fields2 = {
                _rep7
        };
        FieldsList _fieldsList2 = new FieldsList(_fields2);

        // Field 0 is selected by tag -32768, which is also the tag set in EnableResult's own
        // IntegerInfo.
        TagDecoderElement[] _decoders19 = {
                new TagDecoderElement((short) -32768, 0)
        };

        TagDecoder[] _de2 = {
                new TagDecoder(_decoders19)
        };
        TagDecoders _tagDecoders2 = new TagDecoders(_de2);

        c_typeinfo = new SequenceInfo(_tags240, new QName("com.bravonor.asn1.rspdefinitions",
                "EnableProfileResponse"), new QName("RSPDefinitions", "EnableProfileResponse"), 798743, null,
                _fieldsList2, 0, _tagDecoders2, 0);
    }

    public static class EnableResult
            extends INTEGER {

        private static final IntegerInfo c_typeinfo;
        /**
         * Returned by hasLinearNumbers. The named values run 0 to 4 and then jump to 127, so they
         * are not contiguous.
         */
        protected static final boolean cLinearNumbers = false;
        /**
         * Returned by getFirstNumber; equals the smallest named value, 0.
         */
        protected static final long cFirstNumber = 0L;
        /**
         * One shared instance per named value, in the same order as the member list in the static
         * block. Index and value part at the end: indexes 0 to 4 hold values 0 to 4, but index 5
         * holds 127.
         */
        private static final EnableResult[] cNamedNumbers = {
                new EnableResult(0), new EnableResult(1),
                new EnableResult(2), new EnableResult(3),
                new EnableResult(4), new EnableResult(127)
        };
        /**
         * Each public constant aliases an array entry, so undefinedError and getNamedNumbers()[5]
         * are the same object.
         */
        public static final EnableResult ok = cNamedNumbers[0];
        public static final EnableResult iccidOrAidNotFound = cNamedNumbers[1];
        public static final EnableResult profileNotInDisabledState = cNamedNumbers[2];
        public static final EnableResult disallowedByPolicy = cNamedNumbers[3];
        public static final EnableResult wrongProfileReenabling = cNamedNumbers[4];
        public static final EnableResult undefinedError = cNamedNumbers[5];

        public EnableResult() {
            super();
        }

        public EnableResult(short value) {
            super(value);
        }

        public EnableResult(int value) {
            super(value);
        }

        public EnableResult(long value) {
            super(value);
        }

        /**
         * Returns the static array itself, so a change to its elements would be seen by every
         * instance.
         */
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

        static {
            // Pairs each name with its number in the same order as cNamedNumbers. These values
            // must stay in step with the array and the Value constants; for example,
            // undefinedError is 127 in all three.
            MemberListElement[] _namesValues0 = {
                    new MemberListElement("ok", 0L),
                    new MemberListElement("iccidOrAidNotFound", 1L),
                    new MemberListElement("profileNotInDisabledState", 2L),
                    new MemberListElement("disallowedByPolicy", 3L),
                    new MemberListElement("wrongProfileReenabling", 4L),
                    new MemberListElement("undefinedError", 127L)
            };
            MemberList _namesList0 = new MemberList(_namesValues0);

            short[] _tag0 = {
                    -32768
            };
            Tags _memberTags5 = new Tags(_tag0);

            // Builds the integer metadata from the member tags and the name list above. Its tag
            // set is the one the outer sequence's decoder maps to field 0.
            c_typeinfo = new IntegerInfo(_memberTags5, new QName("com.bravonor.asn1.rspdefinitions",
                    "EnableProfileResponse$EnableResult"), new QName("builtin", "INTEGER"), 798739, null, null,
                    _namesList0);
        }

        /**
         * Plain long copies of the named values, for comparing with a number directly without
         * creating EnableResult objects.
         */
        public static final class Value {

            public static final long ok = 0L;
            public static final long iccidOrAidNotFound = 1L;
            public static final long profileNotInDisabledState = 2L;
            public static final long disallowedByPolicy = 3L;
            public static final long wrongProfileReenabling = 4L;
            public static final long undefinedError = 127L;

        }

    }
}
