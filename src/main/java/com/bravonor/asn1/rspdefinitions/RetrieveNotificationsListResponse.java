/*
 * Models a response message as an ASN.1 CHOICE with two alternatives: a success alternative, a
 * list of PendingNotification entries, and an error alternative, an INTEGER with two named codes.
 * Only one alternative is held at a time. The setters store the value and an integer flag, and the
 * getters return the value only when the flag matches, otherwise null. The static factories build
 * either outcome in one step, while createInstance lets the runtime create an empty alternative by
 * id during decoding. Each nested type carries its own static descriptor, which the outer
 * descriptor references by binary class name.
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

public class RetrieveNotificationsListResponse
    extends Choice
{
    /**
     * Builds a success response. No size bound appears in the list's descriptor, so an empty list
     * can still be chosen here.
     */
    public static RetrieveNotificationsListResponse
    createRetrieveNotificationsListResponseWithNotificationList(NotificationList notificationList)
    {
        RetrieveNotificationsListResponse choice = new RetrieveNotificationsListResponse();

        choice.setNotificationList(notificationList);

        return choice;
    }

    public boolean hasNotificationList()
    {
        return getChosenFlag() == notificationList_chosen;
    }

    public NotificationList getNotificationList()
    {
        // Returns null when the error alternative or nothing is chosen, so a null result alone
        // does not tell which of those two cases applies.
        return hasNotificationList() ? (NotificationList)mChosenValue : null;
    }

    public void setNotificationList(NotificationList notificationList)
    {
        // Writes the value first, then the flag, keeping the pair consistent for the casting
        // getters.
        setChosenValue(notificationList);
        setChosenFlag(notificationList_chosen);
    }

    /**
     * Builds an error response; for example, passing NotificationsListResultError.undefinedError
     * yields a choice whose flag is 2.
     */
    public static RetrieveNotificationsListResponse createRetrieveNotificationsListResponseWithNotificationsListResultError(NotificationsListResultError
                                                                                                                            notificationsListResultError)
    {
        RetrieveNotificationsListResponse choice = new RetrieveNotificationsListResponse();

        choice.setNotificationsListResultError(notificationsListResultError);

        return choice;
    }

    public boolean hasNotificationsListResultError()
    {
        return getChosenFlag() == notificationsListResultError_chosen;
    }

    public NotificationsListResultError getNotificationsListResultError()
    {
        return hasNotificationsListResultError() ? (NotificationsListResultError)mChosenValue : null;
    }

    public void setNotificationsListResultError(NotificationsListResultError notificationsListResultError)
    {
        setChosenValue(notificationsListResultError);
        setChosenFlag(notificationsListResultError_chosen);
    }

    /**
     * Ids 1 and 2 follow the _chosen constants, and any other id raises InternalError.
     */
    public AbstractData createInstance(int alternativeId)
    {
        switch(alternativeId)
        {
            case 1:
                 return new NotificationList();

            case 2:
                 return new NotificationsListResultError();

        }
        throw new InternalError("Choice.createInstance()");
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
     * True only for a flag above 2, meaning an alternative beyond the two declared here.
     */
    public final boolean hasUnknownExtension()
    {
        return getChosenFlag() > notificationsListResultError_chosen;
    }

    public boolean isPDU()
    {
        return true;
    }

    public static final int notificationList_chosen = 1;
    public static final int notificationsListResultError_chosen = 2;
    /**
     * Describes the two alternatives as field indexes 0 and 1, resolved by class name. The tag
     * decoder maps each alternative's tag to its index.
     */
    private static final ChoiceInfo c_typeinfo =
        new ChoiceInfo(new Tags(new short[] { (short)-32725 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                          "RetrieveNotificationsListResponse"),
                       new QName("RSPDefinitions", "RetrieveNotificationsListResponse"), 798743, null,
                       new FieldsList(new FieldInfo[] {
                           new FieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions",
                                                                   "RetrieveNotificationsListResponse$NotificationList")),
                                         "notificationList", 0, 2),
                           new FieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions",
                                                                   "RetrieveNotificationsListResponse$NotificationsListResultError")),
                                         "notificationsListResultError", 1, 2)
                       }), 0, new TagDecoder(new TagDecoderElement[] {
                                  new TagDecoderElement((short)-32768, 0),
                                  new TagDecoderElement((short)-32767, 1)
                              }));

    public RetrieveNotificationsListResponse()
    {
    }

    /**
     * Exposes its named numbers in three ways: shared instances through getNamedNumbers, the
     * instance constants noResultAvailable and undefinedError, and plain long constants in Value.
     */
    public static class NotificationsListResultError
        extends INTEGER
    {
        public NotificationsListResultError()
        {
        }

        /**
         * Each constructor passes its value straight to INTEGER, so any number can be stored, not
         * only 1 or 127.
         */
        public NotificationsListResultError(short value)
        {
            super(value);
        }

        public NotificationsListResultError(int value)
        {
            super(value);
        }

        public NotificationsListResultError(long value)
        {
            super(value);
        }

        public INTEGER[] getNamedNumbers()
        {
            return cNamedNumbers;
        }

        public TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo()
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

        /**
         * Order matters because the two public constants index into this array. Entry 0 must stay
         * 1 and entry 1 must stay 127 to match the descriptor's member list.
         */
        private static final NotificationsListResultError[] cNamedNumbers = {
            new NotificationsListResultError(1), new NotificationsListResultError(127)
        };
        public static final NotificationsListResultError noResultAvailable = cNamedNumbers[0];
        public static final NotificationsListResultError undefinedError = cNamedNumbers[1];
        /**
         * False here; the named values 1 and 127 are not consecutive. cFirstNumber holds the
         * lowest of them.
         */
        protected static final boolean cLinearNumbers = false;
        protected static final long cFirstNumber = 1L;
        private static final IntegerInfo c_typeinfo =
            new IntegerInfo(new Tags(new short[] { (short)-32767 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                               "RetrieveNotificationsListResponse$NotificationsListResultError"),
                            new QName("builtin", "INTEGER"), 798739, null, null,
                            new MemberList(new MemberListElement[] {
                                new MemberListElement("noResultAvailable", 1L),
                                new MemberListElement("undefinedError", 127L)
                            }));

        /**
         * Plain long copies of the named values, usable where a compile-time constant is needed,
         * such as a switch case.
         */
        public static final class Value
        {
            public static final long noResultAvailable = 1L;
            public static final long undefinedError = 127L;
        }
    }


    /**
     * Sequence of PendingNotification elements. createInstance supplies a fresh empty element for
     * each entry the runtime reads.
     */
    public static class NotificationList
        extends SequenceOf<PendingNotification>
    {
        public NotificationList()
        {
        }

        public NotificationList(PendingNotification value[])
        {
            super(value);
        }

        public AbstractData createInstance()
        {
            return new PendingNotification();
        }

        public TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo()
        {
            return c_typeinfo;
        }

        private static final ContainerInfo c_typeinfo =
            new ContainerInfo(new Tags(new short[] { (short)-32768 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                                 "RetrieveNotificationsListResponse$NotificationList"),
                              new QName("builtin", "SEQUENCE OF"), 798739, null, null,
                              new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "PendingNotification")));
    }
}
