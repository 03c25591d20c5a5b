/*
 * Holds three components of an inherited Sequence in fixed slots: an Octet8 in slot 0 (tac), a
 * DeviceCapabilities in slot 1 and another Octet8 in slot 2 (imei). Only imei has presence and
 * deletion methods, and the two-argument constructor leaves its slot null. initComponents and
 * createInstance build empty components by slot index, and the static c_typeinfo describes the
 * same three fields in the same order. In c_typeinfo, the Octet8 fields carry a size constraint of
 * 8, and the DeviceCapabilities field refers to that type's own field list and tag decoders by
 * name instead of repeating them.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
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
import com.obvivia.metadata.VectorInfo;

public class DeviceInfo extends Sequence
{

    /**
     * Generated constructor.  Creates an uninitialized DeviceInfo object.
     */
    public DeviceInfo()
    {
        // Three slots, all null until initComponents or the setters fill them.
        mComponents = new AbstractData[3];
    }

    /**
     * Generated constructor.
     */
    public DeviceInfo(Octet8 tac, DeviceCapabilities deviceCapabilities, Octet8 imei)
    {
        // The array is allocated before the setters run, since every setter writes into it. A null
        // argument leaves its slot empty.
        mComponents = new AbstractData[3];
        setTac(tac);
        setDeviceCapabilities(deviceCapabilities);
        setImei(imei);
    }

    /**
     * Generated constructor.
     */
    public DeviceInfo(Octet8 tac, DeviceCapabilities deviceCapabilities)
    {
        // Only slots 0 and 1 are set, so getImei returns null for an object built this way.
        mComponents = new AbstractData[3];
        setTac(tac);
        setDeviceCapabilities(deviceCapabilities);
    }

    /**
     * Generated initializer.
     */
    public void initComponents()
    {
        // Overwrites all three slots with empty objects, which discards any earlier values. Slot 1
        // receives a DeviceCapabilities whose own nine slots stay null until its initComponents is
        // called.
        mComponents[0] = new Octet8();
        mComponents[1] = new DeviceCapabilities();
        mComponents[2] = new Octet8();
    }

    /**
     * Generated createInstance.
     */
    public AbstractData createInstance(int componentNum)
    {
        // The index decides the type: 0 and 2 give an Octet8 and 1 gives a DeviceCapabilities,
        // matching the field order in c_typeinfo.
        switch(componentNum)
        {
        case 0: return new Octet8();
        case 1: return new DeviceCapabilities();
        case 2: return new Octet8();
        // Any index outside 0 to 2, such as 3, throws an InternalError.
        default: throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Generated getter.
     */
    public Octet8 getTac()
    {
        // Returns the stored slot-0 reference, or null if it was never set.
        return (Octet8)mComponents[0];
    }

    /**
     * Generated setter.
     */
    public void setTac(Octet8 value)
    {
        // Stores the reference without copying it.
        mComponents[0] = value;
    }

    /**
     * Generated getter.
     */
    public DeviceCapabilities getDeviceCapabilities()
    {
        // The cast succeeds because setDeviceCapabilities and initComponents only ever put a
        // DeviceCapabilities in slot 1.
        return (DeviceCapabilities)mComponents[1];
    }

    /**
     * Generated setter.
     */
    public void setDeviceCapabilities(DeviceCapabilities value)
    {
        mComponents[1] = value;
    }

    /**
     * Generated getter.
     */
    public Octet8 getImei()
    {
        // Returns null after construction with the two-argument constructor.
        return (Octet8)mComponents[2];
    }

    /**
     * Generated setter.
     */
    public void setImei(Octet8 value)
    {
        mComponents[2] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasImei()
    {
        // The answer comes from the base class for index 2; tac and deviceCapabilities have no
        // such method.
        return componentIsPresent(2);
    }

    /**
     * Generated deletion method.
     */
    public void deleteImei()
    {
        // Clears presence for imei only, leaving slots 0 and 1 untouched.
        setComponentAbsent(2);
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    public TypeInfo getTypeInfo()
    {
        // Shared static metadata. It uses tags 0x8000, 0x8001 and 0x8002 for the three fields and
        // has three tag decoders, each holding exactly one tag-to-index pair. The
        // deviceCapabilities field here carries tag 0x8001, unlike the 0x0010 that
        // DeviceCapabilities declares for itself.
        return c_typeinfo;
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    private static final SequenceInfo c_typeinfo = 
    new SequenceInfo(
          new Tags(new short[]{(short)0x0010}),
          new QName("com.bravonor.asn1.rspdefinitions", "DeviceInfo"),
          new QName("RSPDefinitions", "DeviceInfo"),
          (int)0xC3017L, 
          null, 
          new FieldsList(new SequenceFieldInfo[]{
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8000}), new QName("com.bravonor.asn1.rspdefinitions", "Octet8"), new QName("RSPDefinitions", "Octet8"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(8))), null)),
                "tac", (short)0x0, 2, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new SequenceInfo(new Tags(new short[]{(short)0x8001}), new QName("com.bravonor.asn1.rspdefinitions", "DeviceCapabilities"), new QName("RSPDefinitions", "DeviceCapabilities"), (int)0xC3017L, 
          null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "DeviceCapabilities")), 
          (byte)0x0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "DeviceCapabilities")), 0x0)),
                "deviceCapabilities", (short)0x1, 2, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8002}), new QName("com.bravonor.asn1.rspdefinitions", "Octet8"), new QName("RSPDefinitions", "Octet8"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(8))), null)),
                "imei", (short)0x2, 3, null)
          }),
          (byte)0x0, 
          new TagDecoders(new TagDecoder[]{
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8000, (short)0x0)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8001, (short)0x1)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8002, (short)0x2)
          })}),
          0);

}
