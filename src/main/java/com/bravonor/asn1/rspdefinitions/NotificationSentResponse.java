/*
 * Models a one-field response sequence whose single component is a DeleteNotificationStatus
 * integer with three named values. The outer type keeps that component in the inherited
 * mComponents array at index 0. initComponents and createInstance both build a fresh
 * DeleteNotificationStatus for that index, and the getter and setter read and write the same slot.
 * Each class returns its own static metadata object from getTypeInfo and getStaticTypeInfo. The
 * nested class also builds its named values once, in a static initializer, as shared constant
 * instances.
 */
package com.bravonor.asn1.rspdefinitions;

public class NotificationSentResponse extends com.obvivia.asn1.Sequence
{
    /**
     * Sizes the component array for exactly one field but leaves slot 0 null until initComponents,
     * the setter or the other constructor fills it.
     */
    public NotificationSentResponse()
    {
        mComponents = new com.obvivia.asn1.AbstractData[1];
    }


    /**
     * Stores the given status object by reference through the setter, so later changes to that
     * object show through this response.
     */
    public NotificationSentResponse(
        com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus a_deleteNotificationStatus
        )
    {
        mComponents = new com.obvivia.asn1.AbstractData[1];
        setDeleteNotificationStatus(a_deleteNotificationStatus);
    }


    /**
     * Replaces whatever is in slot 0 with a new default status, discarding any value set earlier.
     */
    public void initComponents()
    {
        mComponents[0] = new com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus();
    }


    /**
     * Returns a new status for index 0 without storing it. Any other index, for example 1, reaches
     * the default branch and throws InternalError, because this sequence has only one component.
     */
    public com.obvivia.asn1.AbstractData createInstance(int componentIndex)
    {
        com.obvivia.asn1.AbstractData component = null;
        switch (componentIndex)
        {
            case 0:
                component = new com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus();
                break;
            default:
                throw new java.lang.InternalError(
                "AbstractCollection.createInstance()");
        }

        return component;
    }


//////////////////////////////////////////////////////////////////////////////
// public methods
//////////////////////////////////////////////////////////////////////////////

    public com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus getDeleteNotificationStatus()
    {
        // Returns null if nothing has filled slot 0 yet.
        return (com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus)mComponents[0];
    }


    public void setDeleteNotificationStatus(
        com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus a_deleteNotificationStatus
        )
    {
        mComponents[0] = a_deleteNotificationStatus;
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
     * Reports true; OperatorID and OtherSignedNotification in this package define no isPDU of
     * their own.
     */
    public boolean isPDU()
    {
        return true;
    }


//////////////////////////////////////////////////////////////////////////////
// private static members
//////////////////////////////////////////////////////////////////////////////

    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(
    new short[] { -32720 }), new com.obvivia.metadata.QName(
    "com.bravonor.asn1.rspdefinitions", "NotificationSentResponse"), new com.obvivia.metadata.QName(
    "RSPDefinitions", "NotificationSentResponse"), 798743, null,
    new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] { new com.obvivia.metadata.SequenceFieldInfo(
    new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName(
    "com.bravonor.asn1.rspdefinitions",
    "NotificationSentResponse$DeleteNotificationStatus")),
    "deleteNotificationStatus", (short) 0, (short) 2, null )}), 0,
    new com.obvivia.metadata.TagDecoders(
    new com.obvivia.metadata.TagDecoder[] { new com.obvivia.metadata.TagDecoder(
    new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
    (short) -32768, 0) }) }), 0);


//////////////////////////////////////////////////////////////////////////////
// nested classes
//////////////////////////////////////////////////////////////////////////////

    public static class DeleteNotificationStatus extends com.obvivia.asn1.INTEGER
    {
        public DeleteNotificationStatus()
        {
            super();
        }


        /**
         * The short, int and long overloads all pass the number straight to INTEGER, and nothing
         * in this class checks it against the three named values, so a value such as 5 is not
         * rejected here.
         */
        public DeleteNotificationStatus(short number)
        {
            super(number);
        }


        public DeleteNotificationStatus(int number)
        {
            super(number);
        }


        public DeleteNotificationStatus(long number)
        {
            super(number);
        }


//////////////////////////////////////////////////////////////////////////////
// public methods
//////////////////////////////////////////////////////////////////////////////

        public com.obvivia.asn1.INTEGER[] getNamedNumbers()
        {
            // Returns the shared static array itself, so a caller that writes into it changes the
            // named values that every instance sees.
            return cNamedNumbers;
        }


        public com.obvivia.metadata.TypeInfo getTypeInfo()
        {
            // This c_typeinfo is the nested class's own field, which hides the outer field of the
            // same name, so this method returns the INTEGER metadata rather than the sequence
            // metadata.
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
            // The named values 0, 1 and 127 do not form one consecutive run from cFirstNumber, and
            // this reports false to match.
            return cLinearNumbers;
        }


//////////////////////////////////////////////////////////////////////////////
// static protected members
//////////////////////////////////////////////////////////////////////////////

        protected static final long cFirstNumber = 0L;
        protected static final boolean cLinearNumbers = false;
        /**
         * Holds one instance per named value, in the same order as the Value constants and the
         * member list in c_typeinfo.
         */
        private static final com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus[] cNamedNumbers = new com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus[3];

        /**
         * Each entry is cFirstNumber plus an offset, so with cFirstNumber 0 the entries are 0, 1
         * and 127. Changing cFirstNumber would shift all three entries away from the fixed Value
         * constants.
         */
        static
        {
            cNamedNumbers[0] = new com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus(
            cFirstNumber + 0);
            cNamedNumbers[1] = new com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus(
            cFirstNumber + 1);
            cNamedNumbers[2] = new com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus(
            cFirstNumber + 127);
        }


//////////////////////////////////////////////////////////////////////////////
// static public members
//////////////////////////////////////////////////////////////////////////////

        public static final class Value
        {
            /**
             * Plain long copies of the named numbers that the member list in c_typeinfo uses. They
             * must stay equal to the entries built in the static block.
             */
            public static final long ok = 0L;
            public static final long nothingToDelete = 1L;
            public static final long undefinedError = 127L;
        }


        /**
         * These fields read cNamedNumbers, so they must stay below the static block. Java runs
         * static initializers in source order, and if these fields were placed above the block
         * they would capture null.
         */
        public static final com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus ok = cNamedNumbers[0];
        public static final com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus nothingToDelete = cNamedNumbers[1];
        public static final com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus undefinedError = cNamedNumbers[2];


//////////////////////////////////////////////////////////////////////////////
// private static members
//////////////////////////////////////////////////////////////////////////////

        private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
        new com.obvivia.metadata.Tags(new short[] { -32768 }), new com.obvivia.metadata.QName(
        "com.bravonor.asn1.rspdefinitions",
        "NotificationSentResponse$DeleteNotificationStatus"),
        new com.obvivia.metadata.QName("builtin", "INTEGER"), 798739,
        null, null, new com.obvivia.metadata.MemberList(
        new com.obvivia.metadata.MemberListElement[] {
        new com.obvivia.metadata.MemberListElement("ok",
        com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus.Value.ok),
        new com.obvivia.metadata.MemberListElement("nothingToDelete",
        com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus.Value.nothingToDelete),
        new com.obvivia.metadata.MemberListElement("undefinedError",
        com.bravonor.asn1.rspdefinitions.NotificationSentResponse.DeleteNotificationStatus.Value.undefinedError) }));
    }
}
