/*
 * Holds three required byte-string fields, keyType and keyLen as Octet1 and hostId as OctetTo16,
 * at slots 0, 1 and 2 of the inherited mComponents array. The static SequenceInfo records their
 * size rules: each Octet1 field carries a size constraint of the single value 1, and hostId a size
 * range of 1 to 16, so a two-byte keyType or an empty or 17-byte hostId falls outside the
 * description. The fields are tagged 0x8000, 0x8001 and 0x8004, and each slot has its own
 * TagDecoder that maps its tag to its index. The setters check nothing, so values that break these
 * sizes can still be stored.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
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

public class ControlRefTemplate extends Sequence
{

    /**
     * Empty constructor.
     **/
    public ControlRefTemplate()
    {
        // Allocates all three slots as null; a value built with this constructor has none of its
        // required fields until they are set.
        mComponents = new AbstractData[3];
    }

    /**
     * Construct with required components.
     **/
    public ControlRefTemplate(Octet1 keyType, Octet1 keyLen, OctetTo16 hostId)
    {
        // The setters run in slot order, but each writes only its own index, so the order carries
        // no meaning; the arguments are stored by reference with no check on their length.
        mComponents = new AbstractData[3];
        setKeyType(keyType);
        setKeyLen(keyLen);
        setHostId(hostId);
    }

    /**
     * Instantiate all required components.
     **/
    public void initComponents()
    {
        // Replaces all three slots with newly constructed values, dropping anything set before;
        // the new values are not checked against the sizes in the type information.
        mComponents[0] = new Octet1();
        mComponents[1] = new Octet1();
        mComponents[2] = new OctetTo16();

    }

    /**
     * Instantiate a component.
     **/
    public AbstractData createInstance(int index)
    {
        // Maps slot to type: slots 0 and 1 both give an Octet1 and slot 2 an OctetTo16, the same
        // split as the field table, where keyType and keyLen share one description apart from
        // their tags.
        switch (index)
        {
        case 0: // keyType
            return new Octet1();

        case 1: // keyLen
            return new Octet1();

        case 2: // hostId
            return new OctetTo16();

        default:
            // Any index above 2 or below 0 lands here.
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Accessor for required field keyType (data type Octet1).
     **/
    public Octet1 getKeyType()
    {
        // getKeyType and getKeyLen have the same return type, so swapping their slot numbers 0 and
        // 1 would still compile and cast without error while silently exchanging the two fields.
        return (Octet1)mComponents[0];
    }

    /**
     * Accessor for required field keyType (data type Octet1).
     **/
    public void setKeyType(Octet1 keyType)
    {
        mComponents[0] = keyType;
    }

    /**
     * Accessor for required field keyLen (data type Octet1).
     **/
    public Octet1 getKeyLen()
    {
        return (Octet1)mComponents[1];
    }

    /**
     * Accessor for required field keyLen (data type Octet1).
     **/
    public void setKeyLen(Octet1 keyLen)
    {
        mComponents[1] = keyLen;
    }

    /**
     * Accessor for required field hostId (data type OctetTo16).
     **/
    public OctetTo16 getHostId()
    {
        // Slot 2 is hostId in the field table even though its tag is 0x8004; the tag and the slot
        // number are independent, and only the decoder table ties one to the other.
        return (OctetTo16)mComponents[2];
    }

    /**
     * Accessor for required field hostId (data type OctetTo16).
     **/
    public void setHostId(OctetTo16 hostId)
    {
        // No length check here: a 17-byte hostId is stored as given, outside the 1 to 16 range
        // declared for it.
        mComponents[2] = hostId;
    }

    // Get the type information for this class.
    public TypeInfo getTypeInfo() { return c_typeinfo; }

    // Get the type information for this class, static version.
    public static TypeInfo getStaticTypeInfo() { return c_typeinfo; }

    // The type information.
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(
            new Tags(new short[]{0x0010}),
            new QName("com.bravonor.asn1.rspdefinitions", "ControlRefTemplate"),
            new QName("RSPDefinitions", "ControlRefTemplate"),
            798743,
            null,
            new FieldsList(
                new SequenceFieldInfo[]
                {
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new VectorInfo(
                                new Tags(new short[]{(short)0x8000}),
                                new QName("com.bravonor.asn1.rspdefinitions", "Octet1"),
                                new QName("RSPDefinitions", "Octet1"),
                                798739,
                                new SizeConstraint(
                                    new SingleValueConstraint(
                                        new INTEGER(1)
                                    )
                                ),
                                null
                            )
                        ),
                        "keyType",
                        0,
                        2,
                        null
                    ),
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new VectorInfo(
                                new Tags(new short[]{(short)0x8001}),
                                new QName("com.bravonor.asn1.rspdefinitions", "Octet1"),
                                new QName("RSPDefinitions", "Octet1"),
                                798739,
                                new SizeConstraint(
                                    new SingleValueConstraint(
                                        new INTEGER(1)
                                    )
                                ),
                                null
                            )
                        ),
                        "keyLen",
                        1,
                        2,
                        null
                    ),
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new VectorInfo(
                                new Tags(new short[]{(short)0x8004}),
                                new QName("com.bravonor.asn1.rspdefinitions", "OctetTo16"),
                                new QName("RSPDefinitions", "OctetTo16"),
                                798739,
                                new SizeConstraint(
                                    new ValueRangeConstraint(
                                        new AbstractBounds(
                                            new INTEGER(1),
                                            new INTEGER(16),
                                            0
                                        )
                                    )
                                ),
                                null
                            )
                        ),
                        "hostId",
                        2,
                        2,
                        null
                    )
                }

            ),
            0,
            new TagDecoders(
                new TagDecoder[]
                {
                    new TagDecoder(
                        new TagDecoderElement[]
                        {
                            new TagDecoderElement((short)0x8000, 0)
                        }

                    ),
                    new TagDecoder(
                        new TagDecoderElement[]
                        {
                            new TagDecoderElement((short)0x8001, 1)
                        }

                    ),
                    new TagDecoder(
                        new TagDecoderElement[]
                        {
                            new TagDecoderElement((short)0x8004, 2)
                        }

                    )
                }

            ),
            0
        );


}
