/*
 * Holds a PolicyConstraints SEQUENCE with two SkipCerts members in the inherited mComponents
 * array: requireExplicitPolicy at slot 0 and inhibitPolicyMapping at slot 1. The getters and
 * setters touch those slots directly. The has/delete methods leave presence to the Sequence base
 * class. createInstance supplies an empty SkipCerts for either slot during decoding, and
 * c_typeinfo describes tags, value ranges and tag-to-slot decoding. isPDU reports true.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class PolicyConstraints
  extends Sequence
{
  public PolicyConstraints()
  {
    // Both slots start null, and the array length must match the two fields in c_typeinfo.
    this.mComponents = new AbstractData[2];
  }
  
  public PolicyConstraints(SkipCerts requireExplicitPolicy, SkipCerts inhibitPolicyMapping)
  {
    this.mComponents = new AbstractData[2];
    // Both arguments are stored as given, including null.
    setRequireExplicitPolicy(requireExplicitPolicy);
    setInhibitPolicyMapping(inhibitPolicyMapping);
  }
  
  public void initComponents()
  {
    // New SkipCerts objects replace both current values.
    this.mComponents[0] = new SkipCerts();
    this.mComponents[1] = new SkipCerts();
  }
  
  public AbstractData createInstance(int index)
  {
    switch (index)
    {
    case 0: 
      return new SkipCerts();
    case 1: 
      return new SkipCerts();
    }
    // Indexes other than 0 and 1 raise an unchecked InternalError.
    throw new InternalError("AbstractCollection.createInstance()");
  }
  
  public SkipCerts getRequireExplicitPolicy()
  {
    return (SkipCerts)this.mComponents[0];
  }
  
  public void setRequireExplicitPolicy(SkipCerts value)
  {
    this.mComponents[0] = value;
  }
  
  public boolean hasRequireExplicitPolicy()
  {
    // Whether slot 0 counts as present is decided by the Sequence base class.
    return componentIsPresent(0);
  }
  
  public void deleteRequireExplicitPolicy()
  {
    setComponentAbsent(0);
  }
  
  public SkipCerts getInhibitPolicyMapping()
  {
    return (SkipCerts)this.mComponents[1];
  }
  
  public void setInhibitPolicyMapping(SkipCerts value)
  {
    this.mComponents[1] = value;
  }
  
  public boolean hasInhibitPolicyMapping()
  {
    return componentIsPresent(1);
  }
  
  public void deleteInhibitPolicyMapping()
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
   * Each field's type is an inline IntegerInfo whose value range has lower bound SkipCerts(0) and
   * a null upper bound. A negative count therefore falls outside the constraint. Building this
   * constant creates SkipCerts instances, so SkipCerts is initialised along with this class. Tag
   * -32768 selects field 0 and -32767 field 1. The second decoder accepts only -32767, since only
   * field 1 may follow field 0.
   */
  private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }), new QName("", "PolicyConstraints"), new QName("PKIX1Implicit88", "PolicyConstraints"), 798739, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[] { -32768 }), new QName("", "SkipCerts"), new QName("PKIX1Implicit88", "SkipCerts"), 798739, new ValueRangeConstraint(new AbstractBounds(new SkipCerts(0), null, 0)), null, null)), "requireExplicitPolicy", 0, 3, null), new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[] { -32767 }), new QName("", "SkipCerts"), new QName("PKIX1Implicit88", "SkipCerts"), 798739, new ValueRangeConstraint(new AbstractBounds(new SkipCerts(0), null, 0)), null, null)), "inhibitPolicyMapping", 1, 3, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1) }), new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32767, 1) }) }), 0);
}
