/*
 * Models a NoticeReference SEQUENCE: organization, a DisplayText, in slot 0 and noticeNumbers in
 * slot 1 of the inherited mComponents array. Neither member has has/delete accessors. The nested
 * NoticeNumbers class is a SEQUENCE OF INTEGER. Its createInstance supplies a new empty element
 * each time the base class needs one while decoding. Both classes return the same static metadata
 * constant from getTypeInfo and getStaticTypeInfo.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class NoticeReference
  extends Sequence
{
  public NoticeReference()
  {
    // Both slots start null and stay so until initComponents or the setters fill them.
    this.mComponents = new AbstractData[2];
  }
  
  public NoticeReference(DisplayText organization, NoticeNumbers noticeNumbers)
  {
    this.mComponents = new AbstractData[2];
    // Each argument is stored as given, so passing null leaves that slot null.
    setOrganization(organization);
    setNoticeNumbers(noticeNumbers);
  }
  
  public void initComponents()
  {
    // A new DisplayText and a new empty NoticeNumbers replace whatever the slots held.
    this.mComponents[0] = new DisplayText();
    this.mComponents[1] = new NoticeNumbers();
  }
  
  public AbstractData createInstance(int index)
  {
    switch (index)
    {
    case 0: 
      return new DisplayText();
    case 1: 
      return new NoticeNumbers();
    }
    // Any index other than 0 or 1 is rejected with an unchecked InternalError.
    throw new InternalError("AbstractCollection.createInstance()");
  }
  
  public DisplayText getOrganization()
  {
    return (DisplayText)this.mComponents[0];
  }
  
  public void setOrganization(DisplayText value)
  {
    this.mComponents[0] = value;
  }
  
  public NoticeNumbers getNoticeNumbers()
  {
    return (NoticeNumbers)this.mComponents[1];
  }
  
  public void setNoticeNumbers(NoticeNumbers value)
  {
    this.mComponents[1] = value;
  }
  
  public TypeInfo getTypeInfo()
  {
    return c_typeinfo;
  }
  
  public static TypeInfo getStaticTypeInfo()
  {
    return c_typeinfo;
  }
  
  /**
   * The element type is fixed to INTEGER, and createInstance builds a fresh empty INTEGER for each
   * element the base class adds.
   */
  public static class NoticeNumbers
    extends SequenceOf<INTEGER>
  {
    public NoticeNumbers() {}
    
    public NoticeNumbers(INTEGER[] elements)
    {
      super(elements);
    }
    
    public AbstractData createInstance()
    {
      return new INTEGER();
    }
    
    public TypeInfo getTypeInfo()
    {
      return c_typeinfo;
    }
    
    public static TypeInfo getStaticTypeInfo()
    {
      return c_typeinfo;
    }
    
    /**
     * The size constraint here is null, unlike PolicyQualifiers, so this metadata sets no minimum
     * list length.
     */
    private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] { 16 }), new QName("", "NoticeReference$NoticeNumbers"), new QName("builtin", "SEQUENCE OF"), 798739, null, null, new TypeInfoRef(new QName("", "INTEGER")));
  }
  
  /**
   * The first decoder maps four tag values (12, 22, 26, 30) all to field 0, so any of them decodes
   * as organization. The second accepts only tag 16, for noticeNumbers. Both fields carry 2 where
   * the optional fields of the other sequences here carry 3.
   */
  private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }), new QName("", "NoticeReference"), new QName("PKIX1Implicit88", "NoticeReference"), 798739, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new QName("", "DisplayText")), "organization", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("", "NoticeReference$NoticeNumbers")), "noticeNumbers", 1, 2, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)12, 0), new TagDecoderElement((short)22, 0), new TagDecoderElement((short)26, 0), new TagDecoderElement((short)30, 0) }), new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)16, 1) }) }), 0);
}
