/*
 * Holds an object identifier naming the qualifier kind in slot 0 and the qualifier itself in slot
 * 1. The qualifier is kept as an OpenType so it can carry a value of any type. Values enter
 * through the constructor or the setters, and setQualifier wraps any non-OpenType value before
 * storing it. The static SequenceInfo gives slot 0 a tag decoder for tag 6 and slot 1 none, since
 * an open value has no fixed tag.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OpenType;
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
 * PolicyQualifierInfo ::= SEQUENCE {
 *      policyQualifierId  PolicyQualifierId,
 *      qualifier          ANY DEFINED BY policyQualifierId }
 */
public class PolicyQualifierInfo
  extends Sequence
{
  public PolicyQualifierInfo()
  {
    this.mComponents = new AbstractData[2];
  }
  
  public PolicyQualifierInfo(PolicyQualifierId policyQualifierId, OpenType qualifier)
  {
    // The array must exist before the setters write to it. The qualifier goes through
    // setQualifier, so an OpenType argument is stored without wrapping.
    this.mComponents = new AbstractData[2];
    setPolicyQualifierId(policyQualifierId);
    setQualifier(qualifier);
  }
  
  public void initComponents()
  {
    this.mComponents[0] = new PolicyQualifierId();
    // The qualifier slot starts as an empty OpenType.
    this.mComponents[1] = new OpenType();
  }
  
  public AbstractData createInstance(int index)
  {
    switch (index)
    {
    case 0: 
      return new PolicyQualifierId();
    case 1: 
      return new OpenType();
    }
    throw new InternalError("AbstractCollection.createInstance()");
  }
  
  public PolicyQualifierId getPolicyQualifierId()
  {
    return (PolicyQualifierId)this.mComponents[0];
  }
  
  public void setPolicyQualifierId(PolicyQualifierId value)
  {
    this.mComponents[0] = value;
  }
  
  public OpenType getQualifier()
  {
    // Returns the wrapper, not necessarily the value passed in. After setQualifier(x) with x not
    // an OpenType, this gives the new OpenType that holds x.
    return (OpenType)this.mComponents[1];
  }
  
  /**
   * The qualifier is ANY DEFINED BY policyQualifierId: a value of another type is held as the
   * open type's decoded value, which the coder encodes when automatic encoding is on.
   */
  public void setQualifier(AbstractData value)
  {
    // A null argument stays null, and an OpenType is kept as the same object rather than wrapped
    // again.
    this.mComponents[1] = (value == null || value instanceof OpenType) ? value : new OpenType(value);
  }
  
  public TypeInfo getTypeInfo()
  {
    return c_typeinfo;
  }
  
  public static TypeInfo getStaticTypeInfo()
  {
    return c_typeinfo;
  }
  
  private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }), new QName("com.bravonor.asn1.pkix1implicit88", "PolicyQualifierInfo"), new QName("PKIX1Implicit88", "PolicyQualifierInfo"), 798739, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "PolicyQualifierId")), "policyQualifierId", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "OpenType")), "qualifier", 1, 2, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)6, 0) }), null }), 0);
}
