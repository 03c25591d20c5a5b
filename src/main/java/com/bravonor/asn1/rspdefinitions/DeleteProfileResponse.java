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
 * Response with one mandatory field, deleteResult. Its field entry carries flag 2, and the class
 * has no has or delete methods for it. The outer tag 0x8033 replaces the 0x0010 tag that untagged
 * sequences in this package use.
 */
public class DeleteProfileResponse extends Sequence
{

    /**
     * Generated constructor.  Creates an uninitialized DeleteProfileResponse object.
     */
    public DeleteProfileResponse()
    {
        // One slot per field. Slot 0 stays null until the setter or initComponents fills it, so
        // getDeleteResult returns null on a fresh object.
        mComponents = new AbstractData[1];
    }

    /**
     * Generated constructor.
     */
    public DeleteProfileResponse(DeleteResult deleteResult)
    {
        mComponents = new AbstractData[1];
        setDeleteResult(deleteResult);
    }

    /**
     * Generated initializer.
     */
    public void initComponents()
    {
        mComponents[0] = new DeleteResult();
    }

    /**
     * Generated createInstance.
     */
    public AbstractData createInstance(int componentNum)
    {
        switch(componentNum)
        {
        case 0: return new DeleteResult();
        // Only index 0 exists. Any other number means the caller's index disagrees with this
        // type's single field.
        default: throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Generated getter.
     */
    public DeleteResult getDeleteResult()
    {
        // The cast holds only because the setter, initComponents and createInstance all store a
        // DeleteResult in slot 0.
        return (DeleteResult)mComponents[0];
    }

    /**
     * Generated setter.
     */
    public void setDeleteResult(DeleteResult value)
    {
        mComponents[0] = value;
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Indicates that this type is a PDU.
     */
    public boolean isPDU()
    {
        return true;
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    private static final SequenceInfo c_typeinfo = 
    new SequenceInfo(
          new Tags(new short[]{(short)0x8033}),
          new QName("com.bravonor.asn1.rspdefinitions", "DeleteProfileResponse"),
          new QName("RSPDefinitions", "DeleteProfileResponse"),
          (int)0xC3017L, 
          null, 
          new FieldsList(new SequenceFieldInfo[]{
          new SequenceFieldInfo(
                new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "DeleteProfileResponse$DeleteResult")),
                "deleteResult", (short)0x0, 2, null)
          }),
          (byte)0x0, 
          new TagDecoders(new TagDecoder[]{
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8000, (short)0)
          })}),
          0);

    /**
     * Named values are 0, 1, 2, 3 and 127. cNamedNumbers must stay declared above ok through
     * undefinedError, because those constants index into it and statics initialise in textual
     * order. The index is not the value: undefinedError is cNamedNumbers[4], which holds 127. Keep
     * the array, the MemberList and Value in the same order.
     */
    public static class DeleteResult extends INTEGER
    {
        /**
         * Named number element collection.
         */
        private static final DeleteResult[] cNamedNumbers = new DeleteResult[]{
        new DeleteResult(0),
        new DeleteResult(1),
        new DeleteResult(2),
        new DeleteResult(3),
        new DeleteResult(127)
        };
        /**
         * Empty constructor.
         */
        public DeleteResult()
        {
        }

        /**
         * Constructor.
         */
        public DeleteResult(short Value)
        {
            super(Value);
        }

        /**
         * Constructor.
         */
        public DeleteResult(int Value)
        {
            super(Value);
        }

        /**
         * Constructor.
         */
        public DeleteResult(long Value)
        {
            super(Value);
        }

        /**
         * Method to return the collection of INTEGER masters.
         */
        public INTEGER[] getNamedNumbers()
        {
            // Returns the shared static array itself, not a copy. A caller that changes it changes
            // it for every DeleteResult.
            return cNamedNumbers;
        }

        /**
         * Generated constant (value of ok).
         */
        public static final DeleteResult ok = cNamedNumbers[0];

        /**
         * Generated constant (value of iccidOrAidNotFound).
         */
        public static final DeleteResult iccidOrAidNotFound = cNamedNumbers[1];

        /**
         * Generated constant (value of profileNotInDisabledState).
         */
        public static final DeleteResult profileNotInDisabledState = cNamedNumbers[2];

        /**
         * Generated constant (value of disallowedByPolicy).
         */
        public static final DeleteResult disallowedByPolicy = cNamedNumbers[3];

        /**
         * Generated constant (value of undefinedError).
         */
        public static final DeleteResult undefinedError = cNamedNumbers[4];

        /**
         * Information object for accessing this type's metadata.
         */
        public TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }

        /**
         * Information object for accessing this type's metadata.
         */
        public static TypeInfo getStaticTypeInfo()
        {
            return c_typeinfo;
        }

        /**
         * Information object for accessing this type's metadata.
         */
        private static final IntegerInfo c_typeinfo = 
        new IntegerInfo(
              new Tags(new short[]{(short)0x8000}),
              new QName("com.bravonor.asn1.rspdefinitions", "DeleteProfileResponse$DeleteResult"),
              new QName("builtin", "INTEGER"),
              (int)0xC3013L, 
              null, 
              null,
              new MemberList(new MemberListElement[]{
              new MemberListElement("ok", 0x0L), 
              new MemberListElement("iccidOrAidNotFound", 0x1L), 
              new MemberListElement("profileNotInDisabledState", 0x2L), 
              new MemberListElement("disallowedByPolicy", 0x3L), 
              new MemberListElement("undefinedError", 0x7FL)
              }));
        /**
         * Named number constants.
         */
        public final static class Value
        {

            /**
             * Generated constant for ok.
             */
            public final static long ok = 0x0L;
            /**
             * Generated constant for iccidOrAidNotFound.
             */
            public final static long iccidOrAidNotFound = 0x1L;
            /**
             * Generated constant for profileNotInDisabledState.
             */
            public final static long profileNotInDisabledState = 0x2L;
            /**
             * Generated constant for disallowedByPolicy.
             */
            public final static long disallowedByPolicy = 0x3L;
            /**
             * Generated constant for undefinedError.
             */
            public final static long undefinedError = 0x7FL;
        }
    

    /**
     * First number for the range of values.
     */
    protected static final long cFirstNumber = (long)0x0L;

    /**
     * Get method for first number in range.
     */
    public long getFirstNumber()
    {
        // The lowest named value is 0, which is ok.
        return cFirstNumber;
    }

    /**
     * Indicates whether the numbers form a linear range.
     */
    protected static final boolean cLinearNumbers = false;

    /**
     * Returns whether the numbers form a linear range.
     */
    public boolean hasLinearNumbers()
    {
        // False because the named values jump from 3 to 127, so they are not one unbroken run.
        // Values such as 4 or 126 have no name.
        return cLinearNumbers;
    }

    }

}
