/*
 * Models a PolicyInformation SEQUENCE: policyIdentifier, a CertPolicyId, in slot 0 and
 * policyQualifiers in slot 1 of the inherited mComponents array. Only policyQualifiers has
 * has/delete accessors, which defer to the Sequence base class. The nested PolicyQualifiers class
 * is a SEQUENCE OF PolicyQualifierInfo. Its createInstance supplies each new element during
 * decoding, and its metadata requires at least one element. Both classes share their metadata
 * through getTypeInfo and getStaticTypeInfo.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class PolicyInformation
  extends Sequence
{
  public PolicyInformation()
  {
    // Both slots start null until initComponents or a setter fills them.
    this.mComponents = new AbstractData[2];
  }
  
  public PolicyInformation(CertPolicyId policyIdentifier, PolicyQualifiers policyQualifiers)
  {
    this.mComponents = new AbstractData[2];
    setPolicyIdentifier(policyIdentifier);
    setPolicyQualifiers(policyQualifiers);
  }
  
  /**
   * This constructor sets only the identifier, so slot 1 stays null.
   */
  public PolicyInformation(CertPolicyId policyIdentifier)
  {
    this.mComponents = new AbstractData[2];
    setPolicyIdentifier(policyIdentifier);
  }
  
  public void initComponents()
  {
    // A new CertPolicyId and a new empty PolicyQualifiers replace the current slot contents.
    this.mComponents[0] = new CertPolicyId();
    this.mComponents[1] = new PolicyQualifiers();
  }
  
  public AbstractData createInstance(int index)
  {
    switch (index)
    {
    case 0: 
      return new CertPolicyId();
    case 1: 
      return new PolicyQualifiers();
    }
    // Any index outside 0..1 raises an unchecked InternalError.
    throw new InternalError("AbstractCollection.createInstance()");
  }
  
  public CertPolicyId getPolicyIdentifier()
  {
    return (CertPolicyId)this.mComponents[0];
  }
  
  public void setPolicyIdentifier(CertPolicyId value)
  {
    this.mComponents[0] = value;
  }
  
  public PolicyQualifiers getPolicyQualifiers()
  {
    return (PolicyQualifiers)this.mComponents[1];
  }
  
  public void setPolicyQualifiers(PolicyQualifiers value)
  {
    this.mComponents[1] = value;
  }
  
  public boolean hasPolicyQualifiers()
  {
    // Presence of slot 1 is judged by the base class rather than by a null check here.
    return componentIsPresent(1);
  }
  
  public void deletePolicyQualifiers()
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
  
  /**
   * Elements are PolicyQualifierInfo values, each created empty by createInstance when the base
   * class adds one.
   */
  public static class PolicyQualifiers
    extends SequenceOf<PolicyQualifierInfo>
  {
    public PolicyQualifiers() {}
    
    public PolicyQualifiers(PolicyQualifierInfo[] elements)
    {
      super(elements);
    }
    
    public AbstractData createInstance()
    {
      return new PolicyQualifierInfo();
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
     * The size constraint has lower bound 1 and a null upper bound, so a present list must hold at
     * least one PolicyQualifierInfo.
     */
    private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] { 16 }), new QName("", "PolicyInformation$PolicyQualifiers"), new QName("builtin", "SEQUENCE OF"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0))), null, new TypeInfoRef(new QName("", "PolicyQualifierInfo")));
  }
  
  /**
   * The first decoder accepts only tag 6, for policyIdentifier, so the identifier must come first.
   * The second maps tag 16 to policyQualifiers. Field 0 carries 2 and field 1 carries 3, matching
   * that only policyQualifiers has has/delete accessors.
   */
  private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }), new QName("", "PolicyInformation"), new QName("PKIX1Implicit88", "PolicyInformation"), 798739, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new QName("", "CertPolicyId")), "policyIdentifier", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("", "PolicyInformation$PolicyQualifiers")), "policyQualifiers", 1, 3, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)6, 0) }), new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)16, 1) }) }), 0);
}
