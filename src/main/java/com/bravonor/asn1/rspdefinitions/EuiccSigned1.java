/*
 * Holds a five-part ASN.1 SEQUENCE with a transaction id, a server address, a server challenge, an
 * EUICCInfo2 block and a CtxParams1 value, in that order, one per slot of the inherited
 * mComponents array. Each typed getter casts its slot and each setter writes it. The slot numbers
 * are the same numbers that createInstance, the SequenceFieldInfo indexes and the tag decoders
 * use, so all four must change together. The static SequenceInfo records each field's tag and size
 * rule. initComponents builds empty values of the right class for a whole record, and
 * createInstance does so for a single field.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ExtensibleTagDecoder;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

/*
 * ASN.1 type
 * 
 *   transactionId(0)
 *   serverAddress(1)
 *   serverChallenge(2)
 *   euiccInfo2(3)
 *   ctxParams1(4)
 * 
 */
public class EuiccSigned1 extends Sequence
{

    // Constructors 

    public EuiccSigned1()
    {
        // All five slots start null, so every getter returns null until its field is set or
        // initComponents runs.
        mComponents = new AbstractData[5];
    }

    /**
     * Builds a fully populated record; none of the arguments is copied or checked here.
     */
    public EuiccSigned1(TransactionId transactionId, UTF8String16 serverAddress,
            Octet16 serverChallenge, EUICCInfo2 euiccInfo2, CtxParams1 ctxParams1)
    {
        mComponents = new AbstractData[5];
        // The setters run in field order and store references as given, including null.
        setTransactionId(transactionId);
        setServerAddress(serverAddress);
        setServerChallenge(serverChallenge);
        setEuiccInfo2(euiccInfo2);
        setCtxParams1(ctxParams1);
    }


    // Access Fields 

    public TransactionId getTransactionId()
    {
        // Returns whatever was last stored, with no check against the 1 to 16 size bounds that the
        // type info declares for this field.
        return (TransactionId) mComponents[0];
    }

    public void setTransactionId(TransactionId val)
    {
        mComponents[0] = val;
    }

    public UTF8String16 getServerAddress()
    {
        return (UTF8String16) mComponents[1];
    }

    public void setServerAddress(UTF8String16 val)
    {
        mComponents[1] = val;
    }

    public Octet16 getServerChallenge()
    {
        // The value is not checked against the size of exactly 16 that the Octet16 type info
        // fixes.
        return (Octet16) mComponents[2];
    }

    public void setServerChallenge(Octet16 val)
    {
        mComponents[2] = val;
    }

    public EUICCInfo2 getEuiccInfo2()
    {
        return (EUICCInfo2) mComponents[3];
    }

    public void setEuiccInfo2(EUICCInfo2 val)
    {
        mComponents[3] = val;
    }

    public CtxParams1 getCtxParams1()
    {
        return (CtxParams1) mComponents[4];
    }

    public void setCtxParams1(CtxParams1 val)
    {
        mComponents[4] = val;
    }


    // Metadata methods 

    public void initComponents()
    {
        // Discards anything set before and installs a new empty value in each of the five slots.
        mComponents[0] = new TransactionId();
        mComponents[1] = new UTF8String16();
        mComponents[2] = new Octet16();
        mComponents[3] = new EUICCInfo2();
        mComponents[4] = new CtxParams1();
    }

    public AbstractData createInstance(int index)
    {
        AbstractData instance;

        // The cases follow the field order 0 to 4, and an index outside that range throws
        // InternalError.
        switch (index)
        {
            case 0:
                instance = new TransactionId();
                break;
            case 1:
                instance = new UTF8String16();
                break;
            case 2:
                instance = new Octet16();
                break;
            case 3:
                instance = new EUICCInfo2();
                break;
            case 4:
                instance = new CtxParams1();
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

    /**
     * Fields 0 to 3 carry inline type info, while ctxParams1 is referenced only by its qualified
     * name. transactionId is bounded to a size of 1 to 16 by a value-range size constraint, and
     * serverChallenge to exactly 16 by a single-value one. EUICCInfo2 takes its fields and
     * decoders from the type registered under its own qualified name. The decoder list keeps one
     * entry per field in field order. Tag -32768 appears in both the first entry and the last,
     * extensible one, so the entries must not be reordered.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]
            { (short) 16 }), new QName("com.bravonor.asn1.rspdefinitions", "EuiccSigned1"),
            new QName("RSPDefinitions", "EuiccSigned1"), 798743, null,
            new FieldsList(new SequenceFieldInfo[]
                { new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(
                        new Tags(new short[]
                            { (short) -32768 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"),
                        new QName("RSPDefinitions", "TransactionId"), 798739,
                                new SizeConstraint(new ValueRangeConstraint(
                                new AbstractBounds(new INTEGER(1), new INTEGER(16), 0)
                                )), null)), "transactionId", 0, 2, null),
                        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]
                            { (short) -32765 }), new QName("com.obvivia.asn1", "UTF8String16"),
                                new QName("builtin", "UTF8String16"), 798739,
                                        null, null)), "serverAddress", 1, 2, null),
                        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]
                            { (short) -32764 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "Octet16"),
                        new QName("RSPDefinitions", "Octet16"), 798739,
                                new SizeConstraint(new SingleValueConstraint(
                                new INTEGER(16))), null)), "serverChallenge", 2, 2, null),
                        new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(
                                new short[]
                                    { (short) -32734 }),
                                new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo2"),
                                new QName("RSPDefinitions", "EUICCInfo2"), 798743,
                                        null, new FieldsRef(new QName(
                                        "com.bravonor.asn1.rspdefinitions", "EUICCInfo2")), 0,
                                new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions",
                                        "EUICCInfo2")), 0)), "euiccInfo2", 3, 2, null),
                        new SequenceFieldInfo(new TypeInfoRef(new QName(
                                "com.bravonor.asn1.rspdefinitions", "CtxParams1")),
                                "ctxParams1", 4, 2, null), }), 0, new TagDecoders(new TagDecoder[]
                { new TagDecoder(new TagDecoderElement[]
                    { new TagDecoderElement((short) -32768, 0), }),
                        new TagDecoder(new TagDecoderElement[]
                            { new TagDecoderElement((short) -32765, 1), }), new TagDecoder(
                                new TagDecoderElement[]
                                    { new TagDecoderElement((short) -32764, 2), }),
                        new TagDecoder(new TagDecoderElement[]
                            { new TagDecoderElement((short) -32734, 3), }), new ExtensibleTagDecoder(
                                new TagDecoderElement[]
                                    { new TagDecoderElement((short) -32768, 4), }, 4), }), 0);
}
