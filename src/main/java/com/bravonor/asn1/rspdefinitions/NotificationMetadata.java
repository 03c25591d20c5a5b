/*
 * Holds a four-field sequence: seqNumber as an INTEGER, profileManagementOperation as a
 * NotificationEvent, notificationAddress as a UTF8String16 and iccid as an Iccid. The constructors
 * allocate the four-slot array before writing through the setters, and the overloads taking a long
 * first wrap it in a new INTEGER. iccid alone has presence handling through hasIccid and
 * deleteIccid, and one constructor leaves it unset. Slot numbers 0 to 3 are shared by c_typeinfo,
 * the tag decoders, createInstance and the accessors.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class NotificationMetadata
        extends Sequence
{
    /**
     * seqNumber and profileManagementOperation are described inline, the latter repeating
     * NotificationEvent's member list under its own tag, while notificationAddress and iccid are
     * referenced by QName. iccid is also the only field whose fourth SequenceFieldInfo argument is
     * 3 rather than 2.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { -32721 }),
            new QName("com.bravonor.asn1.rspdefinitions", "NotificationMetadata"), new QName("RSPDefinitions", "NotificationMetadata"), 798743,
            null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo
            (new Tags(new short[] { -32768 }), new QName("com.obvivia.asn1", "INTEGER"), new QName("builtin", "INTEGER"),
            798739, null, null, null)), "seqNumber", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef
            (new BitStringInfo(new Tags(new short[] { -32767 }), new QName("com.bravonor.asn1.rspdefinitions", "NotificationEvent"),
            new QName("RSPDefinitions", "NotificationEvent"), 798739, null, null, new MemberList(new MemberListElement[]
            { new MemberListElement("notificationInstall", 0L), new MemberListElement("notificationEnable", 1L),
            new MemberListElement("notificationDisable", 2L), new MemberListElement("notificationDelete", 3L) }))), "profileManagementOperation", 1, 2, null),
            new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "UTF8String16")), "notificationAddress", 2, 2, null), 
            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "Iccid")), "iccid", 3, 3, null) }), 0, new TagDecoders
            (new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32768, 0) }),
            new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32767, 1) }),
            new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)12, 2) }),
            new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)16410, 3) }) }), 0);
    
    public NotificationMetadata()
    {
        // All four slots are null until a setter or initComponents fills them.
        mComponents = new AbstractData[4];
    }
    
    public NotificationMetadata(INTEGER seqNumber, NotificationEvent profileManagementOperation, UTF8String16 notificationAddress, Iccid iccid)
    {
        mComponents = new AbstractData[4];
        setSeqNumber(seqNumber);
        setProfileManagementOperation(profileManagementOperation);
        setNotificationAddress(notificationAddress);
        setIccid(iccid);
    }
    
    /**
     * Wraps seqNumber in a new INTEGER and delegates to the four-argument constructor, so both
     * constructors build the same state.
     */
    public NotificationMetadata(long seqNumber, NotificationEvent profileManagementOperation, UTF8String16 notificationAddress, Iccid iccid)
    {
        this(new INTEGER(seqNumber), profileManagementOperation, notificationAddress, iccid);
    }
    
    /**
     * Fills slots 0 to 2 only; slot 3 stays null, leaving iccid unset.
     */
    public NotificationMetadata(long seqNumber, NotificationEvent profileManagementOperation, UTF8String16 notificationAddress)
    {
        mComponents = new AbstractData[4];
        // Goes through the long overload, which creates the INTEGER wrapper.
        setSeqNumber(seqNumber);
        setProfileManagementOperation(profileManagementOperation);
        setNotificationAddress(notificationAddress);
    }
    
    public void initComponents()
    {
        mComponents[0] = new INTEGER();
        mComponents[1] = new NotificationEvent();
        mComponents[2] = new UTF8String16();
        // The iccid slot receives a new, empty Iccid, even if deleteIccid ran earlier.
        mComponents[3] = new Iccid();
    }
    
    public AbstractData createInstance(int componentIndex)
    {
        switch (componentIndex)
        {
            case 0:
                return new INTEGER();
            case 1:
                return new NotificationEvent();
            case 2:
                return new UTF8String16();
            case 3:
                return new Iccid();
        }
        
        // Reached for any index outside 0 to 3.
        throw new InternalError("AbstractCollection.createInstance()");
    }
    
    public long getSeqNumber()
    {
        // Reads through longValue(), so a null slot, as after the no-arg constructor, throws
        // NullPointerException instead of returning a number. For example, after setSeqNumber(7)
        // this returns 7.
        return ((INTEGER)mComponents[0]).longValue();
    }
    
    public void setSeqNumber(long seqNumber)
    {
        // Replaces the slot with a fresh INTEGER rather than changing the old one, so an INTEGER
        // passed in earlier keeps its previous value.
        setSeqNumber(new INTEGER(seqNumber));
    }
    
    public void setSeqNumber(INTEGER seqNumber)
    {
        mComponents[0] = seqNumber;
    }
    
    public NotificationEvent getProfileManagementOperation()
    {
        return (NotificationEvent)mComponents[1];
    }
    
    public void setProfileManagementOperation(NotificationEvent profileManagementOperation)
    {
        mComponents[1] = profileManagementOperation;
    }
    
    public UTF8String16 getNotificationAddress()
    {
        return (UTF8String16)mComponents[2];
    }
    
    public void setNotificationAddress(UTF8String16 notificationAddress)
    {
        mComponents[2] = notificationAddress;
    }
    
    public Iccid getIccid()
    {
        // Returns null while the slot is empty, for example after the three-argument constructor.
        return (Iccid)mComponents[3];
    }
    
    public void setIccid(Iccid iccid)
    {
        mComponents[3] = iccid;
    }
    
    /**
     * Only iccid has a presence test and a delete method; the other three slots have neither.
     */
    public boolean hasIccid()
    {
        return componentIsPresent(3);
    }
    
    public void deleteIccid()
    {
        setComponentAbsent(3);
    }
    
    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }
    
    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }
}
