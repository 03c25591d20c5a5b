/*
 * Defines a bit string with four named bit positions, 0 through 3: notificationInstall,
 * notificationEnable, notificationDisable and notificationDelete. The constructors forward raw
 * bits, and optionally an unused count, to BitString. Both type-info accessors return one shared
 * static BitStringInfo.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.BitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class NotificationEvent
        extends BitString
{
    /**
     * Each bit position must equal the value of the matching MemberListElement below and in the
     * inline copies inside NotificationConfigurationInformation and NotificationMetadata.
     */
    public static final int notificationInstall = 0;
    public static final int notificationEnable = 1;
    public static final int notificationDisable = 2;
    public static final int notificationDelete = 3;
    /**
     * Top-level metadata for this type. Fields in other sequences build their own BitStringInfo
     * with different tags instead of reusing this instance.
     */
    private static final BitStringInfo c_typeinfo = new BitStringInfo(new Tags(new short[] { 3 }), new QName("com.bravonor.asn1.rspdefinitions", "NotificationEvent"), new QName("RSPDefinitions", "NotificationEvent"), 798739, null, null, new MemberList(new MemberListElement[] { new MemberListElement("notificationInstall", 0L), new MemberListElement("notificationEnable", 1L), new MemberListElement("notificationDisable", 2L), new MemberListElement("notificationDelete", 3L) }));
    
    public NotificationEvent()
    {}
    
    public NotificationEvent(byte[] bits)
    {
        super(bits);
    }
    
    public NotificationEvent(byte[] bits, int unused)
    {
        super(bits, unused);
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
