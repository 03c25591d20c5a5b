/*
 * Pairs a transaction id with a list of event entries in a two-slot sequence. The list is the
 * nested EventEntries class, a SEQUENCE OF whose elements are the package-level EventEntries type.
 * The outer class and the nested list each return their own static type description. The outer
 * description refers to the list by the qualified name AuthenticateClientOkEs11$EventEntries,
 * which is the same name the nested list declares in its own metadata.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class AuthenticateClientOkEs11 extends com.obvivia.asn1.Sequence
{
    /**
     * Inside the outer class this nested class shadows the package-level EventEntries, so an
     * unqualified EventEntries in the constructors, getters and createInstance means this list.
     */
    public static class EventEntries extends com.obvivia.asn1.SequenceOf<com.bravonor.asn1.rspdefinitions.EventEntries>
    {

        public EventEntries()
        {
        }

        public EventEntries(com.bravonor.asn1.rspdefinitions.EventEntries entries[])
        {
            super(entries);
        }

        // Elements are the package-level EventEntries type, not this nested list
        public com.obvivia.asn1.AbstractData createInstance()
        {
            return new com.bravonor.asn1.rspdefinitions.EventEntries();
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
         * Tag 0x8001 here is the same value the outer decoder maps to slot 1. The element type is
         * resolved by qualified name through TypeInfoRef.
         */
        private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] {(short)0x8001}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOkEs11$EventEntries"), new QName("builtin", "SEQUENCE OF"), 798739, null, null, new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EventEntries")));

    }


    /**
     * Both slots stay null until initComponents or the setters run.
     */
    public AuthenticateClientOkEs11()
    {
        mComponents = new com.obvivia.asn1.AbstractData[2];
    }

    public AuthenticateClientOkEs11(com.bravonor.asn1.rspdefinitions.TransactionId transactionId, com.bravonor.asn1.rspdefinitions.AuthenticateClientOkEs11.EventEntries eventEntries)
    {
        mComponents = new com.obvivia.asn1.AbstractData[2];
        setTransactionId(transactionId);
        setEventEntries(eventEntries);
    }

    /**
     * Replaces both slots with new empty values, the second being an empty nested list.
     */
    public void initComponents()
    {
        mComponents[0] = new TransactionId();
        mComponents[1] = new EventEntries();
    }

    /**
     * Index 1 builds an empty nested list, not a single entry. Any index other than 0 or 1 throws
     * InternalError.
     */
    public com.obvivia.asn1.AbstractData createInstance(int index)
    {
        switch(index)
        {
        case 0:
            return new TransactionId();

        case 1:
            return new EventEntries();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public com.bravonor.asn1.rspdefinitions.TransactionId getTransactionId()
    {
        return (TransactionId)mComponents[0];
    }

    public void setTransactionId(com.bravonor.asn1.rspdefinitions.TransactionId value)
    {
        mComponents[0] = value;
    }

    public com.bravonor.asn1.rspdefinitions.AuthenticateClientOkEs11.EventEntries getEventEntries()
    {
        return (EventEntries)mComponents[1];
    }

    /**
     * Takes the nested list type, so an array of package-level entries must first be wrapped with
     * the nested array constructor.
     */
    public void setEventEntries(com.bravonor.asn1.rspdefinitions.AuthenticateClientOkEs11.EventEntries value)
    {
        mComponents[1] = value;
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
     * transactionId carries tag 0x8000 and size bounds 1 to 16. The two decoders each hold one
     * entry, so 0x8000 selects slot 0 and 0x8001 selects slot 1.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {16}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOkEs11"), new QName("RSPDefinitions", "AuthenticateClientOkEs11"), 798743, null, new FieldsList((new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {(short)0x8000}), new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"), new QName("RSPDefinitions", "TransactionId"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "transactionId", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOkEs11$EventEntries")), "eventEntries", 1, 2, null)
    })), 0, new TagDecoders((new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)0x8000, 0)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)0x8001, 1)
        })
    })), 0);

}
