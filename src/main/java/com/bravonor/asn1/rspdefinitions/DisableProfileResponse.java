/*
 * Models the DisableProfileResponse SEQUENCE, whose single slot holds a DisableResult, an INTEGER
 * subtype with named values. The response is filled through the constructor, setDisableResult or
 * initComponents, and createInstance makes an empty DisableResult for slot 0. DisableResult
 * exposes its named values in three places that must agree: long constants in Value, shared
 * instances in cNamedNumbers with public fields drawn from that array, and the MemberList in its
 * IntegerInfo. Static metadata built at class load gives the field name, tags and the decoder for
 * slot 0.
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

/**
 * The <code>DisableProfileResponse</code> class represents the ASN.1
 * SEQUENCE type defined as follows:
 *
 * <pre>
 * DisableProfileResponse ::= [50] SEQUENCE {
 *   disableResult DisableResult
 * }
 * </pre>
 * <p>
 * For more information about ASN.1 SEQUENCE type definitions,
 * see {@link com.obvivia.asn1.Sequence SEQUENCE overview}.
 */
public class DisableProfileResponse extends Sequence {

    /**
     * Slot 0 stays null until it is set, and getDisableResult returns null in the meantime.
     */
    public DisableProfileResponse() {
        mComponents = new AbstractData[1];
    }

    public DisableProfileResponse(DisableResult disableResult) {
        mComponents = new AbstractData[1];
        setDisableResult(disableResult);
    }

    public void initComponents() {
        // Overwrites any held value with a new DisableResult made by the no-argument constructor.
        mComponents[0] = new DisableResult();
    }

    /**
     * Only index 0 exists; any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
        case 0:
            return new DisableResult();
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public DisableResult getDisableResult() {
        return (DisableResult)mComponents[0];
    }

    public void setDisableResult(DisableResult disableResult) {
        // Stores the given object itself; passing null clears the slot.
        mComponents[0] = disableResult;
    }


    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }

    /**
     * The <code>DisableResult</code> class represents the nested ASN.1
     * INTEGER type defined as follows:
     *
     * <pre>
     * DisableResult ::= INTEGER {
     *   ok(0),
     *   iccidOrAidNotFound(1),
     *   profileNotInEnabledState(2),
     *   disallowedByPolicy(3),
     *   undefinedError(127)
     * }
     * </pre>
     *
     * <p>
     * Named integers provide a
     * integer-to-name mapping for each named value.
     * For additional information about exposing named integer
     * values, see
     * {@link com.obvivia.asn1.INTEGER INTEGER overview}.
     */
    public static class DisableResult extends INTEGER {

        public DisableResult() {
        }

        /**
         * Three constructor widths let callers pass a short, int or long without a cast. Each
         * hands the value straight to INTEGER.
         */
        public DisableResult(short intValue) {
            super(intValue);
        }

        public DisableResult(int intValue) {
            super(intValue);
        }

        public DisableResult(long longValue) {
            super(longValue);
        }


        public INTEGER[] getNamedNumbers() {
            // Returns the shared static array itself, so callers must not write into it, or every
            // DisableResult would report the changed values.
            return cNamedNumbers;
        }


        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        /**
         * Plain long copies of the named values, usable in comparisons without building instances.
         * They must stay in step with cNamedNumbers and the MemberList below.
         */
        public static final class Value {
            public static final long ok = 0L;
            public static final long iccidOrAidNotFound = 1L;
            public static final long profileNotInEnabledState = 2L;
            public static final long disallowedByPolicy = 3L;
            public static final long undefinedError = 127L;

        }
        /**
         * Entry order fixes the indexes used by the public fields below. For example, index 4
         * holds 127 (undefinedError), not 4.
         */
        private static final DisableResult[] cNamedNumbers
            = new DisableResult[]{
                new DisableResult(0),
                new DisableResult(1),
                new DisableResult(2),
                new DisableResult(3),
                new DisableResult(127)};
        /**
         * These fields must stay textually after cNamedNumbers. Static initializers run in text
         * order, so reading the array before it is assigned would throw NullPointerException.
         */
        public static final DisableResult ok
            = cNamedNumbers[0];
        public static final DisableResult iccidOrAidNotFound
            = cNamedNumbers[1];
        public static final DisableResult profileNotInEnabledState
            = cNamedNumbers[2];
        public static final DisableResult disallowedByPolicy
            = cNamedNumbers[3];
        public static final DisableResult undefinedError
            = cNamedNumbers[4];


        /**
         * False for this value set of 0, 1, 2, 3 and 127; hasLinearNumbers returns it unchanged.
         */
        protected static final boolean cLinearNumbers = false;
        /**
         * Equals the smallest named value, ok (0); getFirstNumber returns it.
         */
        protected static final long cFirstNumber = 0L;
        private static final IntegerInfo c_typeinfo;

        static {
            Tags tags = new Tags(new short[]{-32768});
            QName qName = new QName(
                "com.bravonor.asn1.rspdefinitions", "DisableProfileResponse$DisableResult");
            QName qNameBT = new QName("builtin", "INTEGER");
            // Names and values here must match Value and cNamedNumbers entry for entry, in the
            // same order.
            c_typeinfo = new IntegerInfo(tags, qName, qNameBT,
                798739, null, null, new MemberList(new MemberListElement[]{
                new MemberListElement("ok", 0L),
                new MemberListElement("iccidOrAidNotFound", 1L),
                new MemberListElement("profileNotInEnabledState", 2L),
                new MemberListElement("disallowedByPolicy", 3L),
                new MemberListElement("undefinedError", 127L)}));
        }

        public long getFirstNumber() {
            return cFirstNumber;
        }

        public boolean hasLinearNumbers() {
            return cLinearNumbers;
        }

    }
    private static final SequenceInfo c_typeinfo;

    static {
        Tags tags = new Tags(new short[]{
    (short)0x8032});
        QName qName = new QName(
            "com.bravonor.asn1.rspdefinitions", "DisableProfileResponse");
        QName qNameBT = new QName("RSPDefinitions", "DisableProfileResponse");
        SequenceFieldInfo[] componentTypes = new SequenceFieldInfo[1];
        {
            // DisableResult is referenced by its outer$inner qualified name, which must match the
            // name in the nested class's own static block.
            QName componentName = new QName(
                "com.bravonor.asn1.rspdefinitions", "DisableProfileResponse$DisableResult");
            TypeInfoRef componentRef = new TypeInfoRef(componentName);
            componentTypes[0] = new SequenceFieldInfo(componentRef,
                "disableResult", 0, 2, null);
        }
        FieldsList fields = new FieldsList(componentTypes);
        // A single decoder that maps one tag to field position 0, the only slot.
        TagDecoder tagDecoder = new TagDecoder(new TagDecoderElement[]{
            new TagDecoderElement((short)0x8000, 0)});
        c_typeinfo = new SequenceInfo(tags, qName, qNameBT, 798743,
            null, fields, 0,
            new TagDecoders(new TagDecoder[]{tagDecoder}), 0);
    }

}
