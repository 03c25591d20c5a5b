/*
 * Models a request message as an ASN.1 SEQUENCE with a single component, searchCriteria, which is
 * itself a two-way CHOICE between an integer sequence number and a NotificationEvent bit string.
 * The outer class stores the component in slot 0 of the inherited mComponents array. The nested
 * SearchCriteria keeps the chosen value together with a flag that records which alternative it
 * holds. The runtime reads the static type descriptors to encode and decode, and calls
 * createInstance with a component or alternative id to build empty values while decoding. Callers
 * either pass the criteria to the constructor or build them through the static factory methods.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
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

public class RetrieveNotificationsListRequest
    extends Sequence
{
    /**
     * Allocates one slot and leaves it null, so the criteria stay unset until setSearchCriteria or
     * initComponents fills it.
     */
    public RetrieveNotificationsListRequest()
    {
        mComponents = new AbstractData[1];
    }

    /**
     * Builds a request around an already-made criteria object, for example one from
     * SearchCriteria.createSearchCriteriaWithSeqNumber(5). The array must exist before the setter
     * writes slot 0, which is why it is allocated first.
     */
    public RetrieveNotificationsListRequest(SearchCriteria searchCriteria)
    {
        mComponents = new AbstractData[1];
        setSearchCriteria(searchCriteria);
    }

    /**
     * Fills slot 0 with an empty SearchCriteria that has no alternative chosen yet, replacing any
     * value set earlier.
     */
    public void initComponents()
    {
        mComponents[0] = new SearchCriteria();
    }


    /**
     * Only id 0 is valid because the sequence has a single component. The id matches both the
     * index in mComponents and the field index in c_typeinfo.
     */
    public AbstractData createInstance(int componentId)
    {
        switch(componentId)
        {
            case 0:
                 return new SearchCriteria();

        }
        // Any other id means the caller and this type's layout disagree, so an Error is raised
        // rather than a checked exception.
        throw new InternalError("AbstractCollection.createInstance()");
    }

    /**
     * Casts slot 0 directly without checking presence, so it returns null before the slot is set.
     */
    public SearchCriteria getSearchCriteria()
    {
        return (SearchCriteria)mComponents[0];
    }

    public void setSearchCriteria(SearchCriteria searchCriteria)
    {
        mComponents[0] = searchCriteria;
    }

    /**
     * searchCriteria is the only field in these sequences with presence and removal methods. The
     * check relies on the inherited presence tracking for index 0.
     */
    public boolean hasSearchCriteria()
    {
        return componentIsPresent(0);
    }

    /**
     * Marks index 0 absent through the inherited helper rather than writing null into the slot
     * itself.
     */
    public void deleteSearchCriteria()
    {
        setComponentAbsent(0);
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
     * The top-level request and response types in this document return true here; the nested types
     * and component types do not override it.
     */
    public boolean isPDU()
    {
        return true;
    }

    /**
     * Static descriptor the runtime reads for this type. It holds the tag, the Java and ASN.1
     * names, the single searchCriteria field referenced by the nested class's binary name, and a
     * tag decoder mapping the listed tag to field index 0.
     */
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(new Tags(new short[] { (short)-32725 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                            "RetrieveNotificationsListRequest"),
                         new QName("RSPDefinitions", "RetrieveNotificationsListRequest"), 798743, null,
                         new FieldsList(new SequenceFieldInfo[] {
                             new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions",
                                                                             "RetrieveNotificationsListRequest$SearchCriteria")),
                                                   "searchCriteria", 0, 3, null)
                         }), 0, new TagDecoders(new TagDecoder[] {
                new TagDecoder(new TagDecoderElement[] {
                    new TagDecoderElement((short)-32768, 0)
                })
            }), 0);

    /**
     * Holds exactly one of two alternatives at a time. Choosing a new one overwrites both the
     * previous value and the flag, so setting seqNumber after profileManagementOperation drops the
     * operation.
     */
    public static class SearchCriteria
        extends Choice
    {
        /**
         * Convenience overload that wraps a primitive, so 42 becomes new INTEGER(42), then defers
         * to the INTEGER factory.
         */
        public static SearchCriteria createSearchCriteriaWithSeqNumber(long seqNumber)
        {
            return createSearchCriteriaWithSeqNumber(new INTEGER(seqNumber));
        }

        public static SearchCriteria createSearchCriteriaWithSeqNumber(INTEGER seqNumber)
        {
            SearchCriteria choice = new SearchCriteria();

            choice.setSeqNumber(seqNumber);

            return choice;
        }

        /**
         * Compares the stored flag with the constant, so a fresh instance with nothing chosen
         * answers false for both alternatives.
         */
        public boolean hasSeqNumber()
        {
            return getChosenFlag() == seqNumber_chosen;
        }

        public INTEGER getSeqNumber()
        {
            // Returns null rather than throwing when the other alternative is chosen, so callers
            // must test for null or call hasSeqNumber first.
            return hasSeqNumber() ? (INTEGER)mChosenValue : null;
        }

        public void setSeqNumber(long seqNumber)
        {
            setSeqNumber(new INTEGER(seqNumber));
        }

        /**
         * Value and flag are written together because the getters trust the flag before casting
         * mChosenValue. If only one of them changed, a getter could cast an object of the wrong
         * type.
         */
        public void setSeqNumber(INTEGER seqNumber)
        {
            setChosenValue(seqNumber);
            setChosenFlag(seqNumber_chosen);
        }

        public static SearchCriteria createSearchCriteriaWithProfileManagementOperation(NotificationEvent
                                                                                        profileManagementOperation)
        {
            SearchCriteria choice = new SearchCriteria();

            choice.setProfileManagementOperation(profileManagementOperation);

            return choice;
        }

        public boolean hasProfileManagementOperation()
        {
            return getChosenFlag() == profileManagementOperation_chosen;
        }

        public NotificationEvent getProfileManagementOperation()
        {
            return hasProfileManagementOperation() ? (NotificationEvent)mChosenValue : null;
        }

        public void setProfileManagementOperation(NotificationEvent profileManagementOperation)
        {
            setChosenValue(profileManagementOperation);
            setChosenFlag(profileManagementOperation_chosen);
        }

        /**
         * Alternative ids start at 1 and equal the _chosen constants: 1 builds an empty INTEGER
         * and 2 an empty NotificationEvent.
         */
        public AbstractData createInstance(int alternativeId)
        {
            switch(alternativeId)
            {
                case 1:
                     return new INTEGER();

                case 2:
                     return new NotificationEvent();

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
         * Any flag above 2, the last declared alternative, counts as an alternative this class
         * does not model. With flag 1 or 2 it returns false.
         */
        public final boolean hasUnknownExtension()
        {
            return getChosenFlag() > profileManagementOperation_chosen;
        }

        /**
         * The has methods, the setters, createInstance and hasUnknownExtension all share these
         * flag values, so renumbering one means changing all of them.
         */
        public static final int seqNumber_chosen = 1;
        public static final int profileManagementOperation_chosen = 2;
        /**
         * Lists the two alternatives in order with field indexes 0 and 1, and the tag decoder maps
         * each alternative's tag to one of those indexes. The NotificationEvent entry names its
         * four bits, at positions 0 to 3.
         */
        private static final ChoiceInfo c_typeinfo =
            new ChoiceInfo(new Tags(new short[] { (short)-32768 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                              "RetrieveNotificationsListRequest$SearchCriteria"),
                           new QName("builtin", "CHOICE"), 798743, null,
                           new FieldsList(new FieldInfo[] {
                               new FieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[] {
                                                                                 (short)-32768
                                                                             }), new QName("com.obvivia.asn1", "INTEGER"),
                                                                             new QName("builtin", "INTEGER"),
                                                                             798739, null, null, null)), "seqNumber",
                                             0, 2),
                               new FieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[] { (short)-32767 }),
                                                                               new QName("com.bravonor.asn1.rspdefinitions",
                                                                                         "NotificationEvent"),
                                                                               new QName("RSPDefinitions",
                                                                                         "NotificationEvent"),
                                                                               798739, null, null,
                                                                               new MemberList(new MemberListElement[] {
                                                                                   new MemberListElement("notificationInstall",
                                                                                                         0L),
                                                                                   new MemberListElement("notificationEnable",
                                                                                                         1L),
                                                                                   new MemberListElement("notificationDisable",
                                                                                                         2L),
                                                                                   new MemberListElement("notificationDelete",
                                                                                                         3L)
                                                                               }))),
                                             "profileManagementOperation", 1, 2)
                           }), 0, new TagDecoder(new TagDecoderElement[] {
                                    new TagDecoderElement((short)-32768, 0),
                                    new TagDecoderElement((short)-32767, 1)
                                }));
    }
}
