/*
 * Holds a response whose one field, in component slot 0, is a SetNicknameResult. That nested
 * INTEGER has the named numbers ok (0), iccidNotFound (1) and undefinedError (127). The static
 * type info describes the field and maps its tag to index 0, which createInstance, initComponents
 * and the accessors also use. The slot is null until the one-argument constructor, initComponents
 * or the setter fills it.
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

public class SetNicknameResponse extends Sequence {
    /**
     * Lists the one field by the nested class's qualified name, with a tag decoder entry for index
     * 0. A new field would mean changing this list, the decoders, the constructor's array size and
     * createInstance together.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]{-32727}),
            new QName("com.bravonor.asn1.rspdefinitions", "SetNicknameResponse"),
            new QName("RSPDefinitions", "SetNicknameResponse"), 798743, null,
            new FieldsList(new SequenceFieldInfo[]{new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "SetNicknameResponse$SetNicknameResult")), "setNicknameResult", 0, 2, null)}), 0,
            new TagDecoders(new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) -32768, 0)})}), 0);

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public static class SetNicknameResult extends INTEGER {
        protected static final long cFirstNumber = Value.ok;
        protected static final boolean cLinearNumbers = false;
        /**
         * Shared instances in ascending order 0, 1, 127; ok, iccidNotFound and undefinedError are
         * these objects, and getNamedNumbers returns this array.
         */
        private static final SetNicknameResult[] cNamedNumbers = {new SetNicknameResult(0), new SetNicknameResult(1), new SetNicknameResult(127)};
        public static final SetNicknameResult ok = cNamedNumbers[0];
        public static final SetNicknameResult iccidNotFound = cNamedNumbers[1];
        public static final SetNicknameResult undefinedError = cNamedNumbers[2];
        /**
         * The member list takes its numbers from Value, while cNamedNumbers uses the literals 0, 1
         * and 127, so a renumbered value must be changed in both places.
         */
        private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[]{-32768}),
                new QName("com.bravonor.asn1.rspdefinitions", "SetNicknameResponse$SetNicknameResult"),
                new QName("builtin", "INTEGER"), 798739, null, null,
                new MemberList(new MemberListElement[]{new MemberListElement("ok", Value.ok), new MemberListElement("iccidNotFound", Value.iccidNotFound), new MemberListElement("undefinedError", Value.undefinedError)}));

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        public static final class Value {
            public static final long ok = 0;
            public static final long iccidNotFound = 1;
            public static final long undefinedError = 127;
        }

        public SetNicknameResult() {
            super();
        }

        public SetNicknameResult(short value) {
            super(value);
        }

        public SetNicknameResult(int value) {
            super(value);
        }

        public SetNicknameResult(long value) {
            super(value);
        }

        public long getFirstNumber() {
            return cFirstNumber;
        }

        /**
         * Returns a literal false rather than cLinearNumbers; the values run 0, 1, then jump by
         * 126 to 127, so they are not consecutive.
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

    public SetNicknameResponse() {
        // Sizes the array for one component; slot 0 starts null.
        mComponents = new AbstractData[1];
    }

    public void initComponents() {
        mComponents[0] = new SetNicknameResult();
    }

    /**
     * Only index 0 is valid; any other index throws InternalError.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new SetNicknameResult();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public SetNicknameResult getSetNicknameResult() {
        return (SetNicknameResult) mComponents[0];
    }

    public void setSetNicknameResult(SetNicknameResult value) {
        mComponents[0] = value;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }

    /**
     * Runs the no-argument constructor first so the array exists before slot 0 is written.
     */
    public SetNicknameResponse(SetNicknameResult setNicknameResult) {
        this();
        this.setSetNicknameResult(setNicknameResult);
    }
}
