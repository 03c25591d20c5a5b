/*
 * Maps CancelSessionRequest, context tag [65], onto a two-slot Sequence: slot 0 holds the
 * TransactionId and slot 1 the CancelSessionReason. A static block builds the type info from
 * parts. It lists both fields in slot order with their own context tags and pairs each decoding
 * position with the tag it accepts. Accessors use the same fixed slot numbers. This is the only
 * type in this set that overrides isPDU.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

/**
 * ASN.1 structure as follows:
 * CancelSessionRequest ::= [65] SEQUENCE {
 *     transactionId TransactionId,
 *     reason CancelSessionReason
 * }
 */
public class CancelSessionRequest extends Sequence {

    private static final SequenceInfo c_typeinfo;

    static {
        // The low byte is 0x41 = 65, the [65] in the definition above.
        Tags tags = new Tags(new short[]{(short) 0x8041});

        QName qname = new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionRequest");

        QName spec = new QName("RSPDefinitions", "CancelSessionRequest");

        // transactionId is tagged [0], and its size is limited to 1 through 16 (0x01 to 0x10).
        // reason is tagged [1] and carries its own copy of the CancelSessionReason member list,
        // with the same four names and values as that class.
        FieldsList fields = new FieldsList( new SequenceFieldInfo[] {
            new SequenceFieldInfo( new TypeInfoRef( 
                new VectorInfo(new Tags(new short[]{(short) 0x8000}),
                               new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"),
                               new QName("RSPDefinitions", "TransactionId"),
                               0xC3013, 
                               new SizeConstraint( new ValueRangeConstraint(new AbstractBounds(new INTEGER (0x01), new INTEGER (0x10), 0))),
                               null)),
                                   "transactionId",
                                   0, 2, null),
                new SequenceFieldInfo( new TypeInfoRef(
                    new IntegerInfo(new Tags(new short[]{(short) 0x8001}),
                                    new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionReason"),
                                    new QName("RSPDefinitions", "CancelSessionReason"),
                                    0xC3013, null, null, 
                                    new MemberList( new MemberListElement[] {
                                        new MemberListElement("endUserRejection", 0),
                                        new MemberListElement("postponed", 1),
                                        new MemberListElement("timeout", 2),
                                        new MemberListElement("pprNotAllowed", 3),
                                    }))),
                                    "reason",
                                    1, 2, null),
        });

        // Position 0 accepts only [0] and position 1 only [1]. With no optional fields, each
        // position has a single tag.
        TagDecoders decoders = new TagDecoders( new TagDecoder[]{
            new TagDecoder( new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 0) }),
            new TagDecoder( new TagDecoderElement[] { new TagDecoderElement((short) 0x8001, 1) }),
        });

        // Assigned once, after every part is built, when the class is initialised.
        c_typeinfo = new SequenceInfo( tags, qname, spec, 0xC3017, null, fields, 0, decoders, 0);

    }


    /** Public Constructors */
    public CancelSessionRequest () {
        // Two slots, both null until a setter or initComponents fills them.
        mComponents = new AbstractData[2];
    }

    /**
     * Stores both references as given, without copying.
     */
    public CancelSessionRequest ( TransactionId transactionId, CancelSessionReason reason ) {
        mComponents = new AbstractData[2];
        setTransactionId(transactionId);
        setReason(reason);
    }

    /** Public Methods */
    public void initComponents() {
        // Replaces both slots with new empty objects.
        mComponents[0] = new TransactionId ();
        mComponents[1] = new CancelSessionReason ();
    }

    /**
     * Index 0 gives a TransactionId and 1 a CancelSessionReason; any other index throws
     * InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0: return new TransactionId();
            case 1: return new CancelSessionReason();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public TransactionId getTransactionId(){
        return (TransactionId) mComponents[0];
    }

    public void setTransactionId(TransactionId transactionId){
        mComponents[0] = transactionId;
    }

    public CancelSessionReason getReason(){
        // Slot 1 holds the reason; the cast yields null if no reason has been set.
        return (CancelSessionReason) mComponents[1];
    }

    public void setReason(CancelSessionReason reason){
        mComponents[1] = reason;
    }


    /** Public Methods */
    public TypeInfo getTypeInfo(){
        return c_typeinfo;
    }

    /**
     * Static form of getTypeInfo; both return the same shared object.
     */
    public static TypeInfo getStaticTypeInfo(){
        return c_typeinfo;
    }

    public boolean isPDU() {
        // Constant true for every instance of this type.
        return true;
    }
}
