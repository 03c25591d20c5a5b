/*
 * Pairs an optional matchingId string with a required DeviceInfo, stored at slots 0 and 1 of the
 * inherited mComponents array, with presence of the optional slot handled by the inherited
 * componentIsPresent and setComponentAbsent. The static SequenceInfo tags matchingId 0x8000 and
 * deviceInfo 0x8001, and gives matchingId the field flag 3 against deviceInfo's 2, the one
 * difference between the entries, which lines up with the optional and required accessors.
 * DeviceInfo's own fields and decoders are referenced by name rather than listed inline. There is
 * one TagDecoder per slot: the first accepts both tags, so a deviceInfo tag seen when matchingId
 * is left out goes straight to slot 1, and the second accepts only 0x8001.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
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
import com.obvivia.metadata.VectorInfo;

public class CtxParamsForCommonAuthentication extends Sequence
{

    /**
     * Empty constructor.
     **/
    public CtxParamsForCommonAuthentication()
    {
        // Both slots start as null.
        mComponents = new AbstractData[2];
    }

    /**
     * Construct with all components.
     **/
    public CtxParamsForCommonAuthentication(UTF8String16 matchingId, DeviceInfo deviceInfo)
    {
        // Stores both references as given; passing null for matchingId leaves that slot null, the
        // same result as the one-argument constructor below.
        mComponents = new AbstractData[2];
        setMatchingId(matchingId);
        setDeviceInfo(deviceInfo);
    }

    /**
     * Construct with required components only.
     **/
    public CtxParamsForCommonAuthentication(DeviceInfo deviceInfo)
    {
        // Slot 0 is never written, so matchingId starts null while deviceInfo holds the caller's
        // object.
        mComponents = new AbstractData[2];
        setDeviceInfo(deviceInfo);
    }

    /**
     * Instantiate all components.
     **/
    public void initComponents()
    {
        // Fills the optional matchingId slot as well as the required one, replacing both with new
        // values.
        mComponents[0] = new UTF8String16();
        mComponents[1] = new DeviceInfo();

    }

    /**
     * Instantiate a component.
     **/
    public AbstractData createInstance(int index)
    {
        // Index 0 gives a UTF8String16 and index 1 a DeviceInfo, the same order as the field table
        // and the decoder table.
        switch (index)
        {
        case 0: // matchingId
            return new UTF8String16();

        case 1: // deviceInfo
            return new DeviceInfo();

        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Accessor for optional field matchingId (data type UTF8String16).
     **/
    public UTF8String16 getMatchingId()
    {
        // Reads slot 0 directly without consulting hasMatchingId, so the result can be null.
        return (UTF8String16)mComponents[0];
    }

    /**
     * Accessor for optional field matchingId (data type UTF8String16).
     **/
    public void setMatchingId(UTF8String16 matchingId)
    {
        mComponents[0] = matchingId;
    }

    /**
     * Test if field matchingId (data type UTF8String16) is present.
     **/
    public boolean hasMatchingId()
    {
        // Presence is decided by the inherited check on slot 0 rather than by a field of this
        // class.
        return componentIsPresent(0);
    }

    /**
     * Delete field matchingId (data type UTF8String16).
     **/
    public void deleteMatchingId()
    {
        // Goes through the inherited call instead of writing null into the slot directly.
        setComponentAbsent(0);
    }

    /**
     * Accessor for required field deviceInfo (data type DeviceInfo).
     **/
    public DeviceInfo getDeviceInfo()
    {
        // Slot 1 is required and has no has or delete method; after the empty constructor it is
        // null until set.
        return (DeviceInfo)mComponents[1];
    }

    /**
     * Accessor for required field deviceInfo (data type DeviceInfo).
     **/
    public void setDeviceInfo(DeviceInfo deviceInfo)
    {
        // Stored by reference with no checks, so the DeviceInfo passed in is shared with the
        // caller.
        mComponents[1] = deviceInfo;
    }

    // Get the type information for this class.
    public TypeInfo getTypeInfo() { return c_typeinfo; }

    // Get the type information for this class, static version.
    public static TypeInfo getStaticTypeInfo() { return c_typeinfo; }

    // The type information.
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(
            new Tags(new short[]{0x0010}),
            new QName("com.bravonor.asn1.rspdefinitions", "CtxParamsForCommonAuthentication"),
            new QName("RSPDefinitions", "CtxParamsForCommonAuthentication"),
            798743,
            null,
            new FieldsList(
                new SequenceFieldInfo[]
                {
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new VectorInfo(
                                new Tags(new short[]{(short)0x8000}),
                                new QName("com.obvivia.asn1", "UTF8String16"),
                                new QName("builtin", "UTF8String16"),
                                798739,
                                null,
                                null
                            )
                        ),
                        "matchingId",
                        0,
                        3,
                        null
                    ),
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new SequenceInfo(
                                new Tags(new short[]{(short)0x8001}),
                                new QName("com.bravonor.asn1.rspdefinitions", "DeviceInfo"),
                                new QName("RSPDefinitions", "DeviceInfo"),
                                798743,
                                null,
                                new FieldsRef(
                                    new QName("com.bravonor.asn1.rspdefinitions", "DeviceInfo")
                                ),
                                0,
                                new TagDecodersRef(
                                    new QName("com.bravonor.asn1.rspdefinitions", "DeviceInfo")
                                ),
                                0
                            )
                        ),
                        "deviceInfo",
                        1,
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
                            new TagDecoderElement((short)0x8000, 0),
                            new TagDecoderElement((short)0x8001, 1)
                        }

                    ),
                    new TagDecoder(
                        new TagDecoderElement[]
                        {
                            new TagDecoderElement((short)0x8001, 1)
                        }

                    )
                }

            ),
            0
        );


}
