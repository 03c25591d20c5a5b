/*
 * Stores nine VersionType values in fixed slots 0 to 8 of the mComponents array inherited from
 * Sequence, and reads and writes each one through a typed getter and setter. Each field also has a
 * has method and a delete method, which pass the field's slot index to componentIsPresent and
 * setComponentAbsent in the base class. The no-argument constructor leaves every slot null,
 * initComponents fills all nine with empty VersionType objects, and the nine-argument constructor
 * routes each argument through its setter. createInstance returns a fresh VersionType for a slot
 * index. The static c_typeinfo lists the same nine fields in the same order, each with its own tag
 * and a size constraint of 3.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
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
import com.obvivia.metadata.VectorInfo;

/**
 * The slot index used by each accessor (0 for gsmSupportedRelease through 8 for
 * rspRpmSupportedVersion) is the same index given to that field in c_typeinfo and in its tag
 * decoders. Reordering the fields in one place but not the others would attach values to the wrong
 * fields.
 */
public class DeviceCapabilities extends Sequence
{

    /**
     * Generated constructor.  Creates an uninitialized DeviceCapabilities object.
     */
    public DeviceCapabilities()
    {
        // The array has one slot per field, and every slot starts as null. Getters return null
        // until initComponents or a setter fills the slot.
        mComponents = new AbstractData[9];
    }

    /**
     * Generated constructor.
     */
    public DeviceCapabilities(VersionType gsmSupportedRelease, VersionType utranSupportedRelease, VersionType cdma2000onexSupportedRelease, VersionType cdma2000hrpdSupportedRelease, VersionType cdma2000ehrpdSupportedRelease, VersionType eutranSupportedRelease, VersionType contactlessSupportedRelease, VersionType rspCrlSupportedVersion, VersionType rspRpmSupportedVersion)
    {
        // This allocates the same nine-slot array as the no-argument constructor before any setter
        // runs. A null argument therefore leaves its slot null instead of failing.
        mComponents = new AbstractData[9];
        // Each setter writes only its own slot, so the order of these nine calls does not change
        // the result.
        setGsmSupportedRelease(gsmSupportedRelease);
        setUtranSupportedRelease(utranSupportedRelease);
        setCdma2000onexSupportedRelease(cdma2000onexSupportedRelease);
        setCdma2000hrpdSupportedRelease(cdma2000hrpdSupportedRelease);
        setCdma2000ehrpdSupportedRelease(cdma2000ehrpdSupportedRelease);
        setEutranSupportedRelease(eutranSupportedRelease);
        setContactlessSupportedRelease(contactlessSupportedRelease);
        setRspCrlSupportedVersion(rspCrlSupportedVersion);
        // rspRpmSupportedVersion is the last field, in slot 8, which is the highest index the
        // nine-element array allows.
        setRspRpmSupportedVersion(rspRpmSupportedVersion);
    }

    /**
     * Generated initializer.
     */
    public void initComponents()
    {
        // Every slot is overwritten with a new, empty VersionType, which discards any value set
        // before the call. Call this before the setters, not after them.
        mComponents[0] = new VersionType();
        mComponents[1] = new VersionType();
        mComponents[2] = new VersionType();
        mComponents[3] = new VersionType();
        mComponents[4] = new VersionType();
        mComponents[5] = new VersionType();
        mComponents[6] = new VersionType();
        mComponents[7] = new VersionType();
        // Slot 8 is the last one. Adding a field would mean enlarging the array in both
        // constructors and extending this method, createInstance and c_typeinfo together.
        mComponents[8] = new VersionType();
    }

    /**
     * Generated createInstance.
     */
    public AbstractData createInstance(int componentNum)
    {
        // All nine fields share the VersionType type, so every valid index yields the same kind of
        // object. For example, index 5 gives the object for eutranSupportedRelease.
        switch(componentNum)
        {
        case 0: return new VersionType();
        case 1: return new VersionType();
        case 2: return new VersionType();
        case 3: return new VersionType();
        case 4: return new VersionType();
        case 5: return new VersionType();
        case 6: return new VersionType();
        case 7: return new VersionType();
        case 8: return new VersionType();
        // Any index outside 0 to 8, such as 9 or -1, throws an InternalError instead of returning
        // null. A loop that runs past the field count therefore fails at once.
        default: throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Generated getter.
     */
    public VersionType getGsmSupportedRelease()
    {
        // Returns the reference stored in slot 0 as it is. This is null before initComponents or
        // setGsmSupportedRelease has run, and otherwise it is the object last set.
        return (VersionType)mComponents[0];
    }

    /**
     * Generated setter.
     */
    public void setGsmSupportedRelease(VersionType value)
    {
        // Only the reference is stored, so later changes to the passed VersionType are seen
        // through this sequence.
        mComponents[0] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasGsmSupportedRelease()
    {
        // Presence comes from the inherited componentIsPresent for index 0, not from a null check
        // in this class.
        return componentIsPresent(0);
    }

    /**
     * Generated deletion method.
     */
    public void deleteGsmSupportedRelease()
    {
        // Index 0 here must match the getter and setter for the same field; otherwise the wrong
        // field would be cleared.
        setComponentAbsent(0);
    }

    /**
     * Generated getter.
     */
    public VersionType getUtranSupportedRelease()
    {
        // utranSupportedRelease lives in slot 1, second in both the constructor's argument list
        // and c_typeinfo's field list.
        return (VersionType)mComponents[1];
    }

    /**
     * Generated setter.
     */
    public void setUtranSupportedRelease(VersionType value)
    {
        // Overwrites slot 1 outright, so passing null leaves nothing there for
        // getUtranSupportedRelease to return.
        mComponents[1] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasUtranSupportedRelease()
    {
        // Same check as hasGsmSupportedRelease, shifted to index 1.
        return componentIsPresent(1);
    }

    /**
     * Generated deletion method.
     */
    public void deleteUtranSupportedRelease()
    {
        // Marks index 1 absent in the base class. Only this one field is affected; the other eight
        // slots are untouched.
        setComponentAbsent(1);
    }

    /**
     * Generated getter.
     */
    public VersionType getCdma2000onexSupportedRelease()
    {
        // Slot 2 holds cdma2000onexSupportedRelease, the third argument of the nine-argument
        // constructor.
        return (VersionType)mComponents[2];
    }

    /**
     * Generated setter.
     */
    public void setCdma2000onexSupportedRelease(VersionType value)
    {
        // The value is stored without a copy, like the other setters.
        mComponents[2] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasCdma2000onexSupportedRelease()
    {
        // Delegates to componentIsPresent with index 2, matching the getter and setter.
        return componentIsPresent(2);
    }

    /**
     * Generated deletion method.
     */
    public void deleteCdma2000onexSupportedRelease()
    {
        // Clears presence for index 2 through the base class.
        setComponentAbsent(2);
    }

    /**
     * Generated getter.
     */
    public VersionType getCdma2000hrpdSupportedRelease()
    {
        // Slot 3 holds cdma2000hrpdSupportedRelease. c_typeinfo gives it the tag 0x8003, paired
        // with index 3 in the tag decoders.
        return (VersionType)mComponents[3];
    }

    /**
     * Generated setter.
     */
    public void setCdma2000hrpdSupportedRelease(VersionType value)
    {
        // Writes slot 3 only.
        mComponents[3] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasCdma2000hrpdSupportedRelease()
    {
        // Index 3 must stay in step with the getter, setter and deleter for this field.
        return componentIsPresent(3);
    }

    /**
     * Generated deletion method.
     */
    public void deleteCdma2000hrpdSupportedRelease()
    {
        // Marks index 3 absent through setComponentAbsent.
        setComponentAbsent(3);
    }

    /**
     * Generated getter.
     */
    public VersionType getCdma2000ehrpdSupportedRelease()
    {
        // Slot 4 holds cdma2000ehrpdSupportedRelease, the middle one of the nine fields.
        return (VersionType)mComponents[4];
    }

    /**
     * Generated setter.
     */
    public void setCdma2000ehrpdSupportedRelease(VersionType value)
    {
        // Writes slot 4 only; a null value leaves the slot empty.
        mComponents[4] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasCdma2000ehrpdSupportedRelease()
    {
        // Delegates to componentIsPresent with index 4.
        return componentIsPresent(4);
    }

    /**
     * Generated deletion method.
     */
    public void deleteCdma2000ehrpdSupportedRelease()
    {
        // Marks index 4 absent through the base class.
        setComponentAbsent(4);
    }

    /**
     * Generated getter.
     */
    public VersionType getEutranSupportedRelease()
    {
        // Slot 5 holds eutranSupportedRelease, which is tagged 0x8005 in c_typeinfo.
        return (VersionType)mComponents[5];
    }

    /**
     * Generated setter.
     */
    public void setEutranSupportedRelease(VersionType value)
    {
        // Writes slot 5 only.
        mComponents[5] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasEutranSupportedRelease()
    {
        // Delegates to componentIsPresent with index 5.
        return componentIsPresent(5);
    }

    /**
     * Generated deletion method.
     */
    public void deleteEutranSupportedRelease()
    {
        // Marks index 5 absent through the base class.
        setComponentAbsent(5);
    }

    /**
     * Generated getter.
     */
    public VersionType getContactlessSupportedRelease()
    {
        // Slot 6 holds contactlessSupportedRelease.
        return (VersionType)mComponents[6];
    }

    /**
     * Generated setter.
     */
    public void setContactlessSupportedRelease(VersionType value)
    {
        // Writes slot 6 only, storing the reference as given.
        mComponents[6] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasContactlessSupportedRelease()
    {
        // Delegates to componentIsPresent with index 6.
        return componentIsPresent(6);
    }

    /**
     * Generated deletion method.
     */
    public void deleteContactlessSupportedRelease()
    {
        // Marks index 6 absent through the base class.
        setComponentAbsent(6);
    }

    /**
     * Generated getter.
     */
    public VersionType getRspCrlSupportedVersion()
    {
        // Slot 7 holds rspCrlSupportedVersion, the eighth argument of the nine-argument
        // constructor.
        return (VersionType)mComponents[7];
    }

    /**
     * Generated setter.
     */
    public void setRspCrlSupportedVersion(VersionType value)
    {
        // Writes slot 7 only.
        mComponents[7] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasRspCrlSupportedVersion()
    {
        // Delegates to componentIsPresent with index 7.
        return componentIsPresent(7);
    }

    /**
     * Generated deletion method.
     */
    public void deleteRspCrlSupportedVersion()
    {
        // Marks index 7 absent through the base class.
        setComponentAbsent(7);
    }

    /**
     * Generated getter.
     */
    public VersionType getRspRpmSupportedVersion()
    {
        // Slot 8 is the last slot and holds rspRpmSupportedVersion. Its tag, 0x8008, is the only
        // entry in the ninth tag decoder.
        return (VersionType)mComponents[8];
    }

    /**
     * Generated setter.
     */
    public void setRspRpmSupportedVersion(VersionType value)
    {
        // Writes slot 8, the highest index the array allows.
        mComponents[8] = value;
    }

    /**
     * Generated test for field presence.
     */
    public boolean hasRspRpmSupportedVersion()
    {
        // Delegates to componentIsPresent with index 8.
        return componentIsPresent(8);
    }

    /**
     * Generated deletion method.
     */
    public void deleteRspRpmSupportedVersion()
    {
        // Marks index 8 absent through the base class.
        setComponentAbsent(8);
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    public TypeInfo getTypeInfo()
    {
        // Returns the shared static c_typeinfo, so every instance reports the same metadata. That
        // metadata lists the nine fields, each tagged 0x8000 plus its index and size-constrained
        // to 3. It also holds nine tag decoders: decoder k pairs the tags of fields k through 8
        // with their indexes, so the list shrinks from nine entries to one. For example, decoder 7
        // holds only 0x8007 and 0x8008.
        return c_typeinfo;
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    public static TypeInfo getStaticTypeInfo()
    {
        // Gives the same object as getTypeInfo without needing an instance, for example when
        // DeviceInfo metadata needs to refer to this type.
        return c_typeinfo;
    }

    /**
     * Generated information object for accessing this type's metadata.
     */
    private static final SequenceInfo c_typeinfo = 
    new SequenceInfo(
          new Tags(new short[]{(short)0x0010}),
          new QName("com.bravonor.asn1.rspdefinitions", "DeviceCapabilities"),
          new QName("RSPDefinitions", "DeviceCapabilities"),
          (int)0xC3017L, 
          null, 
          new FieldsList(new SequenceFieldInfo[]{
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8000}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "gsmSupportedRelease", (short)0x0, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8001}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "utranSupportedRelease", (short)0x1, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8002}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "cdma2000onexSupportedRelease", (short)0x2, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8003}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "cdma2000hrpdSupportedRelease", (short)0x3, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8004}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "cdma2000ehrpdSupportedRelease", (short)0x4, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8005}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "eutranSupportedRelease", (short)0x5, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8006}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "contactlessSupportedRelease", (short)0x6, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8007}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "rspCrlSupportedVersion", (short)0x7, 3, null), 
          new SequenceFieldInfo(
                new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x8008}), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), (int)0xC3013L, 
          new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null)),
                "rspRpmSupportedVersion", (short)0x8, 3, null)
          }),
          (byte)0x0, 
          new TagDecoders(new TagDecoder[]{
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8000, (short)0x0), 
          new TagDecoderElement((short)0x8001, (short)0x1), 
          new TagDecoderElement((short)0x8002, (short)0x2), 
          new TagDecoderElement((short)0x8003, (short)0x3), 
          new TagDecoderElement((short)0x8004, (short)0x4), 
          new TagDecoderElement((short)0x8005, (short)0x5), 
          new TagDecoderElement((short)0x8006, (short)0x6), 
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8001, (short)0x1), 
          new TagDecoderElement((short)0x8002, (short)0x2), 
          new TagDecoderElement((short)0x8003, (short)0x3), 
          new TagDecoderElement((short)0x8004, (short)0x4), 
          new TagDecoderElement((short)0x8005, (short)0x5), 
          new TagDecoderElement((short)0x8006, (short)0x6), 
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8002, (short)0x2), 
          new TagDecoderElement((short)0x8003, (short)0x3), 
          new TagDecoderElement((short)0x8004, (short)0x4), 
          new TagDecoderElement((short)0x8005, (short)0x5), 
          new TagDecoderElement((short)0x8006, (short)0x6), 
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8003, (short)0x3), 
          new TagDecoderElement((short)0x8004, (short)0x4), 
          new TagDecoderElement((short)0x8005, (short)0x5), 
          new TagDecoderElement((short)0x8006, (short)0x6), 
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8004, (short)0x4), 
          new TagDecoderElement((short)0x8005, (short)0x5), 
          new TagDecoderElement((short)0x8006, (short)0x6), 
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8005, (short)0x5), 
          new TagDecoderElement((short)0x8006, (short)0x6), 
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8006, (short)0x6), 
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8007, (short)0x7), 
          new TagDecoderElement((short)0x8008, (short)0x8)
          }), 
          new TagDecoder(new TagDecoderElement[]{
          new TagDecoderElement((short)0x8008, (short)0x8)
          })}),
          0);

}
