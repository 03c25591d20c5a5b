/*
 * Models a two-way choice between isdpAid, an OctetTo16, and iccid, an Iccid, held in the
 * inherited chosen value and chosen flag that each setter writes and each has and get method
 * reads. Flags 1 and 2 select the alternatives listed at field indexes 0 and 1, so for both the
 * flag is one above the index. The static ChoiceInfo gives the choice the tag 0x8033, and its
 * single TagDecoder maps tag 0x400F to isdpAid and 0x401A to iccid. The isdpAid description is
 * inline with a size range of 1 to 16, while iccid is referenced only by its type name. Flags
 * above 2 mean an alternative this description does not list.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class DeleteProfileRequest extends Choice
{
    /**
     * Index values for CHOICE alternatives
     **/
    public static final int isdpAid_chosen = 1;
    /**
     * As the highest known flag, this is the bound hasUnknownExtension tests against.
     */
    public static final int iccid_chosen = 2;


    /**
     * Construct a DeleteProfileRequest instance with isdpAid selected.
     **/
    public static DeleteProfileRequest createDeleteProfileRequestWithIsdpAid(OctetTo16 isdpAid)
    {
        // Setting isdpAid stores the value together with flag 1.
        DeleteProfileRequest newValue = new DeleteProfileRequest();
        newValue.setIsdpAid(isdpAid);
        return newValue;
    }


    /**
     * Indicates that isdpAid is chosen.
     **/
    public boolean hasIsdpAid()
    {
        return getChosenFlag() == isdpAid_chosen;
    }

    /**
     * Accessor for field isdpAid (data type OctetTo16)
     **/
    public OctetTo16 getIsdpAid()
    {
        // Returns null when iccid or an unknown alternative is chosen, so the cast runs only with
        // flag 1.
        if (hasIsdpAid())
            return (OctetTo16)mChosenValue;
        else
            return null;
    }

    /**
     * Mutator for field isdpAid (data type OctetTo16)
     **/
    public void setIsdpAid(OctetTo16 isdpAid)
    {
        // No check that isdpAid is 1 to 16 bytes long; a longer value is stored as given.
        setChosenValue(isdpAid);
        setChosenFlag(isdpAid_chosen);
    }


    /**
     * Construct a DeleteProfileRequest instance with iccid selected.
     **/
    public static DeleteProfileRequest createDeleteProfileRequestWithIccid(Iccid iccid)
    {
        // Same pattern as the isdpAid factory, but the setter stores flag 2.
        DeleteProfileRequest newValue = new DeleteProfileRequest();
        newValue.setIccid(iccid);
        return newValue;
    }


    /**
     * Indicates that iccid is chosen.
     **/
    public boolean hasIccid()
    {
        return getChosenFlag() == iccid_chosen;
    }

    /**
     * Accessor for field iccid (data type Iccid)
     **/
    public Iccid getIccid()
    {
        // Null unless flag 2 is set, so a value built by createDeleteProfileRequestWithIsdpAid
        // returns null here.
        if (hasIccid())
            return (Iccid)mChosenValue;
        else
            return null;
    }

    /**
     * Mutator for field iccid (data type Iccid)
     **/
    public void setIccid(Iccid iccid)
    {
        setChosenValue(iccid);
        setChosenFlag(iccid_chosen);
    }


    /**
     * Instantiate a chosen value.
     **/
    public AbstractData createInstance(int altIndex)
    {
        // Switches on flag values 1 and 2, not field indexes 0 and 1; passing a field index of 0
        // here reaches the InternalError.
        switch (altIndex)
        {
        case isdpAid_chosen:
            return new OctetTo16();

        case iccid_chosen:
            return new Iccid();

        default:
            throw new InternalError("Choice.createInstance()");
        }
    }

    // Is this a PDU (i.e. top-level) class?
    public boolean isPDU() { return true; }

    // Get the type information for this class.
    public TypeInfo getTypeInfo() { return c_typeinfo; }

    // Get the type information for this class, static version.
    public static TypeInfo getStaticTypeInfo() { return c_typeinfo; }

    // The type information.
    private static final ChoiceInfo c_typeinfo =
        new ChoiceInfo(
            new Tags(new short[]{(short)0x8033}),
            new QName("com.bravonor.asn1.rspdefinitions", "DeleteProfileRequest"),
            new QName("RSPDefinitions", "DeleteProfileRequest"),
            798743,
            null,
            new FieldsList(
                new FieldInfo[]
                {
                    new FieldInfo(
                        new TypeInfoRef(
                            new VectorInfo(
                                new Tags(new short[]{0x400F}),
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
                        "isdpAid",
                        0,
                        2
                    ),
                    new FieldInfo(
                        new TypeInfoRef(
                            new QName("com.bravonor.asn1.rspdefinitions", "Iccid")
                        ),
                        "iccid",
                        1,
                        2
                    )
                }

            ),
            0,
            new TagDecoder(
                new TagDecoderElement[]
                {
                    new TagDecoderElement((short)0x400F, 0),
                    new TagDecoderElement((short)0x401A, 1)
                }

            )
        );

    /** Determine if a decoded value with an unknown extension was received.
     */
    public final boolean hasUnknownExtension()
    {
        // True only for flags of 3 or more; a flag of 0 or below is neither a known alternative
        // nor reported here.
        return getChosenFlag() > iccid_chosen;
    }

}
