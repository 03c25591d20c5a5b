/*
 * Holds an optional start time and an optional end time, both GeneralizedTime values, in slots 0
 * and 1 of the Sequence base array. Each field has has and delete methods that defer to the base
 * class's presence tracking. The static type info gives the two fields distinct tags, so a decoder
 * can tell which one is present when only one is.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.Sequence;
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

/**
 * PrivateKeyUsagePeriod ::= SEQUENCE {
 *      notBefore       [0]     GeneralizedTime OPTIONAL,
 *      notAfter        [1]     GeneralizedTime OPTIONAL }
 */
public class PrivateKeyUsagePeriod
  extends Sequence
{
  public PrivateKeyUsagePeriod()
  {
    // Both slots start null; either may stay unset, since each has its own delete method.
    this.mComponents = new AbstractData[2];
  }
  
  public PrivateKeyUsagePeriod(GeneralizedTime notBefore, GeneralizedTime notAfter)
  {
    this.mComponents = new AbstractData[2];
    setNotBefore(notBefore);
    setNotAfter(notAfter);
  }
  
  public void initComponents()
  {
    // Gives both times an empty value, replacing anything stored before.
    this.mComponents[0] = new GeneralizedTime();
    this.mComponents[1] = new GeneralizedTime();
  }
  
  public AbstractData createInstance(int index)
  {
    switch (index)
    {
    case 0: 
      return new GeneralizedTime();
    case 1: 
      return new GeneralizedTime();
    }
    throw new InternalError("AbstractCollection.createInstance()");
  }
  
  public GeneralizedTime getNotBefore()
  {
    return (GeneralizedTime)this.mComponents[0];
  }
  
  public void setNotBefore(GeneralizedTime value)
  {
    this.mComponents[0] = value;
  }
  
  public boolean hasNotBefore()
  {
    // Presence comes from the base class by index rather than from a null check on the slot.
    return componentIsPresent(0);
  }
  
  public void deleteNotBefore()
  {
    setComponentAbsent(0);
  }
  
  public GeneralizedTime getNotAfter()
  {
    return (GeneralizedTime)this.mComponents[1];
  }
  
  public void setNotAfter(GeneralizedTime value)
  {
    this.mComponents[1] = value;
  }
  
  public boolean hasNotAfter()
  {
    return componentIsPresent(1);
  }
  
  public void deleteNotAfter()
  {
    setComponentAbsent(1);
  }
  
  public TypeInfo getTypeInfo()
  {
    return c_typeinfo;
  }
  
  public static TypeInfo getStaticTypeInfo()
  {
    return c_typeinfo;
  }
  
  public boolean isPDU()
  {
    return true;
  }
  
  /**
   * Each field has its own tag: -32768 for notBefore and -32767 for notAfter, and both carry 3 in
   * the field info. The first position's decoder accepts either tag, mapping -32767 to slot 1,
   * because notBefore may be missing; the second accepts only -32767. Trace: an encoding holding
   * just notAfter shows -32767 first, which lands in slot 1 and leaves slot 0 unset.
   */
  private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }), new QName("com.bravonor.asn1.pkix1implicit88", "PrivateKeyUsagePeriod"), new QName("PKIX1Implicit88", "PrivateKeyUsagePeriod"), 798739, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new TypeInfo(new Tags(new short[] { -32768 }), new QName("com.obvivia.asn1", "GeneralizedTime"), new QName("builtin", "GeneralizedTime"), 798739, null)), "notBefore", 0, 3, null), new SequenceFieldInfo(new TypeInfoRef(new TypeInfo(new Tags(new short[] { -32767 }), new QName("com.obvivia.asn1", "GeneralizedTime"), new QName("builtin", "GeneralizedTime"), 798739, null)), "notAfter", 1, 3, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1) }), new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32767, 1) }) }), 0);
}
