/*
 * Models a four-component ASN.1 SEQUENCE carrying transactionId, euiccChallenge, serverAddress and
 * serverChallenge, stored at indexes 0 to 3 of the inherited mComponents array. Every component
 * has plain getters and setters, and none has presence or removal methods. Filling a message
 * therefore means supplying all four, either through the four-argument constructor or through
 * initComponents followed by the setters. The static descriptor records size rules: a transaction
 * id of 1 to 16 octets and both challenges of exactly 16. createInstance and the tag decoders use
 * the same 0 to 3 indexes, so component order is fixed across all methods.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class ServerSigned1
    extends Sequence
{
    /**
     * Allocates four null slots, so reading a getter before any setter returns null.
     */
    public ServerSigned1()
    {
        mComponents = new AbstractData[4];
    }

    /**
     * Arguments map to slots 0 to 3 in declaration order. euiccChallenge and serverChallenge share
     * the Octet16 type, so swapping them still compiles and silently swaps the values.
     */
    public ServerSigned1(TransactionId transactionId, Octet16 euiccChallenge, UTF8String16 serverAddress,
                         Octet16 serverChallenge)
    {
        mComponents = new AbstractData[4];
        setTransactionId(transactionId);
        setEuiccChallenge(euiccChallenge);
        setServerAddress(serverAddress);
        setServerChallenge(serverChallenge);
    }

    /**
     * Replaces every slot with an empty value. Slots 1 and 3 get separate Octet16 objects, so the
     * two challenges never share one instance.
     */
    public void initComponents()
    {
        mComponents[0] = new TransactionId();
        mComponents[1] = new Octet16();
        mComponents[2] = new UTF8String16();
        mComponents[3] = new Octet16();
    }

    /**
     * Each case returns the type its slot holds. Cases 1 and 3 both return Octet16 because the two
     * challenges share that type.
     */
    public AbstractData createInstance(int componentId)
    {
        switch(componentId)
        {
            case 0:
                 return new TransactionId();

            case 1:
                 return new Octet16();

            case 2:
                 return new UTF8String16();

            case 3:
                 return new Octet16();

        }
        // Ids outside 0 to 3 match no component.
        throw new InternalError("AbstractCollection.createInstance()");
    }

    /**
     * The getters cast their slot directly and return null for a slot that has not been set.
     */
    public TransactionId getTransactionId()
    {
        return (TransactionId)mComponents[0];
    }

    public void setTransactionId(TransactionId transactionId)
    {
        mComponents[0] = transactionId;
    }

    public Octet16 getEuiccChallenge()
    {
        return (Octet16)mComponents[1];
    }

    public void setEuiccChallenge(Octet16 euiccChallenge)
    {
        mComponents[1] = euiccChallenge;
    }

    public UTF8String16 getServerAddress()
    {
        return (UTF8String16)mComponents[2];
    }

    public void setServerAddress(UTF8String16 serverAddress)
    {
        mComponents[2] = serverAddress;
    }

    public Octet16 getServerChallenge()
    {
        return (Octet16)mComponents[3];
    }

    public void setServerChallenge(Octet16 serverChallenge)
    {
        mComponents[3] = serverChallenge;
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
     * Each field carries its own inline descriptor. transactionId is limited to sizes 1 through
     * 16, so a 20-octet id falls outside it. Both challenges are fixed at size 16, while
     * serverAddress has no size rule. The four tag decoders map each field's tag to its index, in
     * order.
     */
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(new Tags(new short[] { 16 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                 "ServerSigned1"), new QName("RSPDefinitions",
                                                                                             "ServerSigned1"), 798743,
                         null,
                         new FieldsList(new SequenceFieldInfo[] {
                             new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
                                                                                      (short)-32768
                                                                                  }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                                                "TransactionId"),
                                                                                  new QName("RSPDefinitions",
                                                                                            "TransactionId"), 798739,
                                                                                  new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1),
                                                                                                                                                 new INTEGER(16),
                                                                                                                                                 0))),
                                                                                  null)), "transactionId", 0, 2, null),
                             new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
                                                                                      (short)-32767
                                                                                  }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                                                "Octet16"),
                                                                                  new QName("RSPDefinitions",
                                                                                            "Octet16"), 798739,
                                                                                  new SizeConstraint(new SingleValueConstraint(new INTEGER(16))),
                                                                                  null)), "euiccChallenge", 1, 2, null),
                             new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
                                                                                      (short)-32765
                                                                                  }), new QName("com.obvivia.asn1",
                                                                                                "UTF8String16"),
                                                                                  new QName("builtin", "UTF8String16"),
                                                                                  798739, null, null)), "serverAddress",
                                                   2, 2, null),
                             new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
                                                                                      (short)-32764
                                                                                  }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                                                "Octet16"),
                                                                                  new QName("RSPDefinitions",
                                                                                            "Octet16"), 798739,
                                                                                  new SizeConstraint(new SingleValueConstraint(new INTEGER(16))),
                                                                                  null)), "serverChallenge", 3, 2, null)
                         }), 0, new TagDecoders(new TagDecoder[] {
                                    new TagDecoder(new TagDecoderElement[] {
                                        new TagDecoderElement((short)-32768, 0)
                                    }),
                                    new TagDecoder(new TagDecoderElement[] {
                                        new TagDecoderElement((short)-32767, 1)
                                    }),
                                    new TagDecoder(new TagDecoderElement[] {
                                        new TagDecoderElement((short)-32765, 2)
                                    }),
                                    new TagDecoder(new TagDecoderElement[] {
                                        new TagDecoderElement((short)-32764, 3)
                                    })
                                }), 0);
}
