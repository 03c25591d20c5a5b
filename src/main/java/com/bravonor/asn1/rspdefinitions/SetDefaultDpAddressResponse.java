/*
 * Holds a response whose one field is a result code: SetDefaultDpAddressResponse keeps a
 * SetDefaultDpAddressResult in component slot 0. The nested class is an INTEGER whose named
 * numbers are ok (0) and undefinedError (127). The static type info describes the one field and
 * maps its tag to index 0, the same index that createInstance, initComponents and the accessors
 * use. Until the one-argument constructor, initComponents or the setter runs, the slot is null and
 * the getter returns null.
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

public class SetDefaultDpAddressResponse extends Sequence {
    /**
     * Lists the single field by the nested class's qualified name, and its tag decoder entry
     * points at index 0. A new field would mean changing this list, the decoders, the array size
     * in the constructor and the switch in createInstance together.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]{-32705}),
            new QName("com.bravonor.asn1.rspdefinitions", "SetDefaultDpAddressResponse"),
            new QName("RSPDefinitions", "SetDefaultDpAddressResponse"), 798743, null,
            new FieldsList(new SequenceFieldInfo[]{new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "SetDefaultDpAddressResponse$SetDefaultDpAddressResult")), "setDefaultDpAddressResult", 0, 2, null)}), 0,
            new TagDecoders(new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) -32768, 0)})}), 0);

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public static class SetDefaultDpAddressResult extends INTEGER {
        protected static final long cFirstNumber = Value.ok;
        protected static final boolean cLinearNumbers = false;
        /**
         * Shared instances in ascending order, 0 then 127; ok and undefinedError are these same
         * objects, and getNamedNumbers returns this array.
         */
        private static final SetDefaultDpAddressResult[] cNamedNumbers = {new SetDefaultDpAddressResult(0), new SetDefaultDpAddressResult(127)};
        public static final SetDefaultDpAddressResult ok = cNamedNumbers[0];
        public static final SetDefaultDpAddressResult undefinedError = cNamedNumbers[1];
        /**
         * The member list takes its numbers from Value while cNamedNumbers uses the literals 0 and
         * 127, so a changed number must be edited in both places.
         */
        private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[]{-32768}),
                new QName("com.bravonor.asn1.rspdefinitions", "SetDefaultDpAddressResponse$SetDefaultDpAddressResult"),
                new QName("builtin", "INTEGER"), 798739, null, null,
                new MemberList(new MemberListElement[]{new MemberListElement("ok", Value.ok), new MemberListElement("undefinedError", Value.undefinedError)}));

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        public static final class Value {
            public static final long ok = 0;
            public static final long undefinedError = 127;
        }

        public SetDefaultDpAddressResult() {
            super();
        }

        public SetDefaultDpAddressResult(short value) {
            super(value);
        }

        public SetDefaultDpAddressResult(int value) {
            super(value);
        }

        public SetDefaultDpAddressResult(long value) {
            super(value);
        }

        public long getFirstNumber() {
            return cFirstNumber;
        }

        /**
         * Returns a literal false instead of reading cLinearNumbers, so editing that field alone
         * changes nothing here.
         */
        public boolean hasLinearNumbers() {
            return false;
        }

        public INTEGER[] getNamedNumbers() {
            return cNamedNumbers;
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }
    }

    public SetDefaultDpAddressResponse() {
        // Sizes the array for one component and leaves slot 0 null.
        mComponents = new AbstractData[1];
    }

    public void initComponents() {
        mComponents[0] = new SetDefaultDpAddressResult();
    }

    /**
     * Only index 0 is valid; any other index throws InternalError.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new SetDefaultDpAddressResult();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public SetDefaultDpAddressResult getSetDefaultDpAddressResult() {
        return (SetDefaultDpAddressResult) mComponents[0];
    }

    public void setSetDefaultDpAddressResult(SetDefaultDpAddressResult value) {
        mComponents[0] = value;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }

    /**
     * Calls the no-argument constructor first so the array exists before the setter writes slot 0.
     */
    public SetDefaultDpAddressResponse(SetDefaultDpAddressResult setDefaultDpAddressResult) {
        this();
        this.setSetDefaultDpAddressResult(setDefaultDpAddressResult);
    }
}
