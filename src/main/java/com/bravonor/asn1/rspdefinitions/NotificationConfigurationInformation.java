/*
 * Holds a two-field sequence pairing a profileManagementOperation bit string with a
 * notificationAddress string. The constructors allocate the two-slot component array, and the
 * second fills it through the setters. initComponents and createInstance supply empty
 * NotificationEvent and UTF8String16 values for slots 0 and 1. The field indices in c_typeinfo,
 * the tag decoder entries, the array positions and the accessor pairs all number the fields 0 and
 * 1, so these four have to change together.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.FieldsList;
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
import com.obvivia.metadata.VectorInfo;

public class NotificationConfigurationInformation
        extends Sequence
{
    /**
     * Both fields are described inline rather than by pointing at NotificationEvent's own type
     * info. The first repeats NotificationEvent's four member names and bit values under a
     * different tag from NotificationEvent.c_typeinfo, so a bit added to NotificationEvent has to
     * be copied here too. Each TagDecoder pairs one tag with field index 0 or 1.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }),
            new QName("com.bravonor.asn1.rspdefinitions", "NotificationConfigurationInformation"),
            new QName("RSPDefinitions", "NotificationConfigurationInformation"), 798743, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[] { -32768 }),
                    new QName("com.bravonor.asn1.rspdefinitions", "NotificationEvent"), new QName("RSPDefinitions", "NotificationEvent"), 798739,
                    null, null, new MemberList(new MemberListElement[] { new MemberListElement("notificationInstall", 0L),
                    new MemberListElement("notificationEnable", 1L), new MemberListElement("notificationDisable", 2L),
                    new MemberListElement("notificationDelete", 3L) }))), "profileManagementOperation", 0, 2, null),
            new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] { -32767 }),
                    new QName("com.obvivia.asn1", "UTF8String16"), new QName("builtin", "UTF8String16"), 798739, null, null)),
                    "notificationAddress", 1, 2, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[]
                    { new TagDecoderElement((short)-32768, 0) }), new TagDecoder(new TagDecoderElement[]{ new TagDecoderElement((short)-32767, 1) }) }), 0);
    
    public NotificationConfigurationInformation()
    {
        // Both slots start null, and the getters return null until initComponents or the setters
        // fill them.
        mComponents = new AbstractData[2];
    }
    
    public NotificationConfigurationInformation(NotificationEvent profileManagementOperation, UTF8String16 notificationAddress)
    {
        mComponents = new AbstractData[2];
        // The setters index into mComponents, so the array allocation above must come first or
        // these calls throw NullPointerException.
        setProfileManagementOperation(profileManagementOperation);
        setNotificationAddress(notificationAddress);
    }
    
    public void initComponents()
    {
        mComponents[0] = new NotificationEvent();
        mComponents[1] = new UTF8String16();
    }
    
    public AbstractData createInstance(int componentIndex)
    {
        switch (componentIndex)
        {
            case 0:
                return new NotificationEvent();
            case 1:
                return new UTF8String16();
        }
        
        // Reached for any index outside 0 and 1.
        throw new InternalError("AbstractCollection.createInstance()");
    }
    
    public NotificationEvent getProfileManagementOperation()
    {
        // Returns the stored object itself, so changing its bits afterwards changes this
        // sequence's content.
        return (NotificationEvent)mComponents[0];
    }
    
    public void setProfileManagementOperation(NotificationEvent profileManagementOperation)
    {
        mComponents[0] = profileManagementOperation;
    }
    
    public UTF8String16 getNotificationAddress()
    {
        return (UTF8String16)mComponents[1];
    }
    
    public void setNotificationAddress(UTF8String16 notificationAddress)
    {
        // Stores the reference unchecked; null clears the slot.
        mComponents[1] = notificationAddress;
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
