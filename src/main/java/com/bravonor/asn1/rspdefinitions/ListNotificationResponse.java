/*
 * Holds one of two alternatives: a list of NotificationMetadata entries or an integer error code.
 * The chosen object sits in the inherited mChosenValue, and a chosen flag says which one it is, 1
 * for the list and 2 for the error. The factories, setters and typed getters all work through that
 * pair. The static ChoiceInfo names both alternatives and maps tag 0x8000 to field 0 and 0x8001 to
 * field 1, while each nested type carries its own metadata.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class ListNotificationResponse extends Choice {

    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(
            new Tags(new short[] { (short) 0x8028 }),
            new QName("com.bravonor.asn1.rspdefinitions", "ListNotificationResponse"),
            new QName("RSPDefinitions", "ListNotificationResponse"),
            798743, null, new FieldsList(new FieldInfo[] { 
        new FieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ListNotificationResponse$NotificationMetadataList")), "notificationMetadataList", 0, 2),
        new FieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ListNotificationResponse$ListNotificationsResultError")), "listNotificationsResultError", 1, 2) 
    }), 0, new TagDecoder(new TagDecoderElement[] { 
        new TagDecoderElement((short) 0x8000, 0), new TagDecoderElement((short) 0x8001, 1) 
    }));

    /**
     * The flags are 1-based, while the metadata numbers the same alternatives 0 and 1; every
     * has-method, setter and createInstance compares against these constants.
     */
    public static final int notificationMetadataList_chosen = 1;
    public static final int listNotificationsResultError_chosen = 2;

    public ListNotificationResponse() {}

    /**
     * Same as constructing and then calling setNotificationMetadataList, so the result already
     * reports flag 1.
     */
    public static ListNotificationResponse createListNotificationResponseWithNotificationMetadataList(NotificationMetadataList value) {
        ListNotificationResponse return_object = new ListNotificationResponse();
        return_object.setNotificationMetadataList(value);
        return return_object;
    }

    public boolean hasNotificationMetadataList() {
        return getChosenFlag()== notificationMetadataList_chosen;
    }

    /**
     * Returns null when the error code is chosen or nothing is set, so test
     * hasNotificationMetadataList first rather than expecting a cast error.
     */
    public NotificationMetadataList getNotificationMetadataList() {
        return hasNotificationMetadataList() ? (NotificationMetadataList) mChosenValue : null;
    }

    /**
     * Stores the value before the flag so that both describe the same alternative on return; any
     * error code held before is dropped.
     */
    public void setNotificationMetadataList(NotificationMetadataList value) {
        setChosenValue(value);
        setChosenFlag(notificationMetadataList_chosen);
    }

    public static ListNotificationResponse createListNotificationResponseWithListNotificationsResultError(ListNotificationsResultError value) {
        ListNotificationResponse return_object = new ListNotificationResponse();
        return_object.setListNotificationsResultError(value);
        return return_object;
    }

    public boolean hasListNotificationsResultError() {
        return getChosenFlag()== listNotificationsResultError_chosen;
    }

    public ListNotificationsResultError getListNotificationsResultError() {
        return hasListNotificationsResultError() ? (ListNotificationsResultError) mChosenValue : null;
    }

    /**
     * Uses the same order as setNotificationMetadataList; afterwards getNotificationMetadataList
     * returns null.
     */
    public void setListNotificationsResultError(ListNotificationsResultError value) {
        setChosenValue(value);
        setChosenFlag(listNotificationsResultError_chosen);
    }

    /**
     * The index is a flag value, not a metadata position: 1 gives an empty
     * NotificationMetadataList, 2 gives an empty error code, and 0 or anything else throws
     * InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case notificationMetadataList_chosen:      return new NotificationMetadataList();
            case listNotificationsResultError_chosen:  return new ListNotificationsResultError();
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
     * True only for flags above 2, meaning an alternative beyond the two listed here; flags 1 and
     * 2 give false.
     */
    public final boolean hasUnknownExtension() {
        return getChosenFlag() > listNotificationsResultError_chosen;
    }
    
    public boolean isPDU() { return true; }
    
    /**
     * Ordered list of NotificationMetadata entries; createInstance() returns a new empty entry on
     * each call, and the array constructor passes its elements to the SequenceOf base.
     */
    public static class NotificationMetadataList extends SequenceOf<NotificationMetadata> {

        private static final ContainerInfo c_typeinfo = new ContainerInfo(
            new Tags(new short[] { (short) 0x8000 }),
            new QName("com.bravonor.asn1.rspdefinitions", "ListNotificationResponse$NotificationMetadataList"),
            new QName("builtin", "SEQUENCE OF"),
            798739, null, null, new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "NotificationMetadata")));

        public NotificationMetadataList() { super(); }

        public NotificationMetadataList(NotificationMetadata[] value_value) {
            super(value_value);
        }

        public AbstractData createInstance() {
            return new NotificationMetadata();
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

    }
    
    /**
     * Error code with a single named value, 127; the numeric constructors still accept any other
     * value, which then has no name.
     */
    public static class ListNotificationsResultError extends INTEGER {

        /**
         * The first number equals the only named value, 127; getFirstNumber and hasLinearNumbers
         * return these two fields unchanged.
         */
        protected static final long cFirstNumber = 127L;
        protected static final boolean cLinearNumbers = false;
        private static final ListNotificationsResultError[] cNamedNumbers = { 
            new ListNotificationsResultError(127)
        };

        private static final IntegerInfo c_typeinfo = new IntegerInfo(
            new Tags(new short[] { (short) 0x8001 }),
            new QName("com.bravonor.asn1.rspdefinitions", "ListNotificationResponse$ListNotificationsResultError"),
            new QName("builtin", "INTEGER"),
            798739, null, null, new MemberList(new MemberListElement[] { 
                new MemberListElement("undefinedError", 127L)
            }));

        public ListNotificationsResultError() { }

        public ListNotificationsResultError(short value_value) {
            super(value_value);
        }

        public ListNotificationsResultError(int value_value) {
            super(value_value);
        }

        public ListNotificationsResultError(long value_value) {
            super(value_value);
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

        /**
         * Long form of the named value, for comparing a stored number without creating an
         * instance.
         */
        public static final class Value {

            public static final long undefinedError = 127L;
        }

        public long getFirstNumber() {
            return cFirstNumber;
        }

        public boolean hasLinearNumbers() {
            return cLinearNumbers;
        }

        /**
         * Static initializers run top to bottom, so this must stay below cNamedNumbers; placed
         * above it, the array would still be null and class initialization would fail.
         */
        public static final ListNotificationsResultError undefinedError = cNamedNumbers[0];
    }
}
