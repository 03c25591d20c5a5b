/*
 * Wraps one optional DpProprietaryData value in a single-slot mComponents array, with presence
 * tested and cleared through the inherited componentIsPresent and setComponentAbsent calls on slot
 * 0. The static SequenceInfo gives the outer type the tag 0x8024 and describes the field with an
 * inline SequenceInfo whose fields and tag decoders are referenced by the DpProprietaryData name
 * through FieldsRef and TagDecodersRef instead of being listed here. Its one TagDecoder maps
 * 0x8018, the tag on that inline description, to slot 0. The field entry carries the flag value 3,
 * and isPDU answers true.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class ConfigureISDPRequest extends Sequence
{

    /**
     * Empty constructor.
     **/
    public ConfigureISDPRequest()
    {
        // One slot for the single field; it stays null until set or initialized.
        mComponents = new AbstractData[1];
    }

    /**
     * Construct with all components.
     **/
    public ConfigureISDPRequest(DpProprietaryData dpProprietaryData)
    {
        mComponents = new AbstractData[1];
        // Stores the caller's object itself; passing null leaves the optional slot null.
        setDpProprietaryData(dpProprietaryData);
    }

    /**
     * Instantiate all components.
     **/
    public void initComponents()
    {
        // Creates a value even for this optional field, replacing any value set before.
        mComponents[0] = new DpProprietaryData();

    }

    /**
     * Instantiate a component.
     **/
    public AbstractData createInstance(int index)
    {
        // Only index 0 is valid; every other index ends in the InternalError.
        switch (index)
        {
        case 0: // dpProprietaryData
            return new DpProprietaryData();

        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Accessor for optional field dpProprietaryData (data type DpProprietaryData).
     **/
    public DpProprietaryData getDpProprietaryData()
    {
        // Returns whatever slot 0 holds, possibly null, without consulting hasDpProprietaryData.
        return (DpProprietaryData)mComponents[0];
    }

    /**
     * Accessor for optional field dpProprietaryData (data type DpProprietaryData).
     **/
    public void setDpProprietaryData(DpProprietaryData dpProprietaryData)
    {
        mComponents[0] = dpProprietaryData;
    }

    /**
     * Test if field dpProprietaryData (data type DpProprietaryData) is present.
     **/
    public boolean hasDpProprietaryData()
    {
        // Presence is decided by the inherited check on slot 0; this class keeps no flag of its
        // own.
        return componentIsPresent(0);
    }

    /**
     * Delete field dpProprietaryData (data type DpProprietaryData).
     **/
    public void deleteDpProprietaryData()
    {
        // Clears through the inherited call on slot 0 instead of assigning null here, leaving the
        // base class to decide how absence is recorded.
        setComponentAbsent(0);
    }

    // Is this a PDU (i.e. top-level) class?
    public boolean isPDU() { return true; }

    // Get the type information for this class.
    public TypeInfo getTypeInfo() { return c_typeinfo; }

    // Get the type information for this class, static version.
    public static TypeInfo getStaticTypeInfo() { return c_typeinfo; }

    // The type information.
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(
            new Tags(new short[]{(short)0x8024}),
            new QName("com.bravonor.asn1.rspdefinitions", "ConfigureISDPRequest"),
            new QName("RSPDefinitions", "ConfigureISDPRequest"),
            798743,
            null,
            new FieldsList(
                new SequenceFieldInfo[]
                {
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new SequenceInfo(
                                new Tags(new short[]{(short)0x8018}),
                                new QName("com.bravonor.asn1.rspdefinitions", "DpProprietaryData"),
                                new QName("RSPDefinitions", "DpProprietaryData"),
                                798743,
                                null,
                                new FieldsRef(
                                    new QName("com.bravonor.asn1.rspdefinitions", "DpProprietaryData")
                                ),
                                0,
                                new TagDecodersRef(
                                    new QName("com.bravonor.asn1.rspdefinitions", "DpProprietaryData")
                                ),
                                0
                            )
                        ),
                        "dpProprietaryData",
                        0,
                        3,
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
                            new TagDecoderElement((short)0x8018, 0)
                        }

                    )
                }

            ),
            0
        );


}
