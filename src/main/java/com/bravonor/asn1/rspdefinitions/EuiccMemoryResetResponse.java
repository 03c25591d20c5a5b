/*
 * Models a one-field ASN.1 SEQUENCE whose only component, in slot 0 of the inherited mComponents
 * array, is a ResetResult integer with the named values ok (0), nothingToDelete (1) and
 * undefinedError (127). The static SequenceInfo describes that field and maps its tag to index 0.
 * createInstance builds an empty ResetResult for that same index. The slot number, the field index
 * and the decoder index must stay equal. isPDU reports the type as usable at top level.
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

/*
 * ASN.1 type
 * 
 *   resetResult(0)
 *   ok(0)
 *   nothingToDelete(1)
 *   undefinedError(127)
 * 
 */
public class EuiccMemoryResetResponse extends Sequence
{

    // Constructors 

    public EuiccMemoryResetResponse()
    {
        // The single slot starts null, so getResetResult returns null until a value is set or
        // initComponents runs.
        mComponents = new AbstractData[1];
    }

    public EuiccMemoryResetResponse(ResetResult resetResult)
    {
        mComponents = new AbstractData[1];
        // The argument is stored as given, without a copy or a check, and null is accepted.
        setResetResult(resetResult);
    }


    // Access Fields 

    public ResetResult getResetResult()
    {
        return (ResetResult) mComponents[0];
    }

    public void setResetResult(ResetResult val)
    {
        mComponents[0] = val;
    }


    // Metadata methods 

    public void initComponents()
    {
        // Replaces whatever slot 0 held with a fresh, empty ResetResult.
        mComponents[0] = new ResetResult();
    }

    public AbstractData createInstance(int index)
    {
        AbstractData instance;

        // Only index 0 is valid, and any other index throws InternalError, so this switch must
        // grow with the field list.
        switch (index)
        {
            case 0:
                instance = new ResetResult();
                break;
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
        return instance;
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public boolean isPDU()
    {
        return true;
    }

    /**
     * The one field entry points at ResetResult by its nested-class name. The single decoder maps
     * tag -32768, the same tag ResetResult's IntegerInfo declares, to component 0.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]
            { (short) -32716 }), new QName(
            "com.bravonor.asn1.rspdefinitions", "EuiccMemoryResetResponse"), new QName(
            "RSPDefinitions", "EuiccMemoryResetResponse"), 798743,
            null, new FieldsList(new SequenceFieldInfo[]
                { new SequenceFieldInfo(new TypeInfoRef(new QName(
                        "com.bravonor.asn1.rspdefinitions", "EuiccMemoryResetResponse$ResetResult")),
                        "resetResult", 0, 2, null), }), 0, new TagDecoders(new TagDecoder[]
                { new TagDecoder(new TagDecoderElement[]
                    { new TagDecoderElement((short) -32768, 0), }), }), 0);

    public static class ResetResult extends INTEGER
    {

        // Named Numbers 

        protected static final long cFirstNumber = 0L;
        /**
         * Reported by hasLinearNumbers; the named values 0, 1 and 127 do not step by one from
         * cFirstNumber.
         */
        protected static final boolean cLinearNumbers = false;

        /**
         * Must stay above the three constants below, since Java runs static initializers in
         * textual order and those constants index this array. Its order matches the Value
         * constants.
         */
        private static final ResetResult[] cNamedNumbers =
        { new ResetResult(Value.ok), new ResetResult(Value.nothingToDelete),
                new ResetResult(Value.undefinedError), };

        public static final ResetResult ok = cNamedNumbers[0];
        public static final ResetResult nothingToDelete = cNamedNumbers[1];
        public static final ResetResult undefinedError = cNamedNumbers[2];


        // Constructors 

        public ResetResult()
        {
            super();
        }

        public ResetResult(short value)
        {
            super(value);
        }

        public ResetResult(int value)
        {
            super(value);
        }

        public ResetResult(long value)
        {
            super(value);
        }


        // Metadata methods 

        public INTEGER[] getNamedNumbers()
        {
            return cNamedNumbers;
        }

        public long getFirstNumber()
        {
            return cFirstNumber;
        }

        public boolean hasLinearNumbers()
        {
            return cLinearNumbers;
        }

        public TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo()
        {
            return c_typeinfo;
        }

        /**
         * The member list names the same numbers as Value, partly as literals, so a change to
         * Value must be copied here by hand.
         */
        private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[]
                { (short) -32768 }), new QName("com.bravonor.asn1.rspdefinitions",
                "EuiccMemoryResetResponse$ResetResult"), new QName("builtin", "INTEGER"),
                798739, null, null, new MemberList(new MemberListElement[]
                    { new MemberListElement("ok", Value.ok),
                            new MemberListElement("nothingToDelete", 1L),
                            new MemberListElement("undefinedError", 127L), }));

        // Value Class 

        public static final class Value
        {
            public static final long ok = 0L;
            public static final long nothingToDelete = 1L;
            public static final long undefinedError = 127L;
        }
    }
}
