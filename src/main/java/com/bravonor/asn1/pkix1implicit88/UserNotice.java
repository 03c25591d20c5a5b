/*
 * Holds a two-slot sequence value, noticeRef then explicitText, in a component array inherited
 * from the Sequence base class, and offers typed get, set, has and delete operations over those
 * slots. The static c_typeinfo metadata names both fields, their element types and the tag
 * decoders. The instance and static type-info methods both return that one object, so every
 * instance shares the same description.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfoRef;

public class UserNotice extends com.obvivia.asn1.Sequence
{

    /**
     * Leaves both slots null. Call initComponents or the setters before reading, since the getters
     * cast and return whatever the slot holds, null included.
     */
    public UserNotice()
    {
        mComponents = new com.obvivia.asn1.AbstractData[2];
    }

    public UserNotice(com.bravonor.asn1.pkix1implicit88.NoticeReference noticeRef, com.bravonor.asn1.pkix1implicit88.DisplayText explicitText)
    {
        mComponents = new com.obvivia.asn1.AbstractData[2];
        setNoticeRef(noticeRef);
        setExplicitText(explicitText);
    }

    /**
     * Fills each slot with a fresh, empty element and replaces any values already set by the
     * constructor or setters.
     */
    public void initComponents()
    {
        mComponents[0] = new NoticeReference();
        mComponents[1] = new DisplayText();
    }

    /**
     * The index matches the slot order in mComponents and the field indices in c_typeinfo. Any
     * other index, such as 2, throws InternalError.
     */
    public com.obvivia.asn1.AbstractData createInstance(int index)
    {
        switch(index)
        {
        case 0:
            return new NoticeReference();

        case 1:
            return new DisplayText();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public com.bravonor.asn1.pkix1implicit88.NoticeReference getNoticeRef()
    {
        return (NoticeReference)mComponents[0];
    }

    public void setNoticeRef(com.bravonor.asn1.pkix1implicit88.NoticeReference value)
    {
        mComponents[0] = value;
    }

    /**
     * Presence of slot 0 is decided by the base class's componentIsPresent, not by a null check in
     * this method.
     */
    public boolean hasNoticeRef()
    {
        return componentIsPresent(0);
    }

    public void deleteNoticeRef()
    {
        setComponentAbsent(0);
    }

    public com.bravonor.asn1.pkix1implicit88.DisplayText getExplicitText()
    {
        return (DisplayText)mComponents[1];
    }

    public void setExplicitText(com.bravonor.asn1.pkix1implicit88.DisplayText value)
    {
        mComponents[1] = value;
    }

    public boolean hasExplicitText()
    {
        return componentIsPresent(1);
    }

    public void deleteExplicitText()
    {
        setComponentAbsent(1);
    }

    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public boolean isPDU()
    {
        return true;
    }

    /**
     * The first tag decoder maps tag 16 to slot 0 and tags 12, 22, 26 and 30 to slot 1. The second
     * decoder lists only the slot-1 tags. So tag 22, for example, resolves to explicitText in
     * either decoder, while 16 resolves only through the first.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {16}), new QName("com.bravonor.asn1.pkix1implicit88", "UserNotice"), new QName("PKIX1Implicit88", "UserNotice"), 798739, null, new FieldsList((new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "NoticeReference")), "noticeRef", 0, 3, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "DisplayText")), "explicitText", 1, 3, null)
    })), 0, new TagDecoders((new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)12, 1), new TagDecoderElement((short)16, 0), new TagDecoderElement((short)22, 1), new TagDecoderElement((short)26, 1), new TagDecoderElement((short)30, 1)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)12, 1), new TagDecoderElement((short)22, 1), new TagDecoderElement((short)26, 1), new TagDecoderElement((short)30, 1)
        })
    })), 0);

}
