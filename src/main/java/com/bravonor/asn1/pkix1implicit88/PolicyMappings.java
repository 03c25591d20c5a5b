/*
 * Holds a non-empty list of policy pairs, each pair a nested two-slot sequence of issuer and
 * subject CertPolicyId values. The outer class keeps its elements through the SequenceOf base
 * class and creates each new element as an empty Sequence_. That Sequence_'s own createInstance
 * then supplies empty CertPolicyId values for slots 0 and 1. The outer ContainerInfo names its
 * element type by the string Sequence_ registers for itself, "PolicyMappings$Sequence_", so the
 * two strings must stay identical.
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

/**
 * PolicyMappings ::= SEQUENCE SIZE (1..MAX) OF SEQUENCE {
 *      issuerDomainPolicy      CertPolicyId,
 *      subjectDomainPolicy     CertPolicyId }
 */
public class PolicyMappings
  extends SequenceOf<PolicyMappings.Sequence_>
{
  public PolicyMappings() {}
  
  public PolicyMappings(Sequence_[] elements)
  {
    super(elements);
  }
  
  public AbstractData createInstance()
  {
    // Each new list element starts as an empty pair whose two slots stay null until set or
    // initialized.
    return new Sequence_();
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
  
  public static class Sequence_
    extends Sequence
  {
    public Sequence_()
    {
      // Both slots stay null until the setters or initComponents fill them.
      this.mComponents = new AbstractData[2];
    }
    
    public Sequence_(CertPolicyId issuerDomainPolicy, CertPolicyId subjectDomainPolicy)
    {
      // Allocate before the setters, which write straight into the array.
      this.mComponents = new AbstractData[2];
      setIssuerDomainPolicy(issuerDomainPolicy);
      setSubjectDomainPolicy(subjectDomainPolicy);
    }
    
    public void initComponents()
    {
      this.mComponents[0] = new CertPolicyId();
      this.mComponents[1] = new CertPolicyId();
    }
    
    public AbstractData createInstance(int index)
    {
      // Slots 0 and 1 each get a fresh empty CertPolicyId; any other index ends in InternalError.
      switch (index)
      {
      case 0: 
        return new CertPolicyId();
      case 1: 
        return new CertPolicyId();
      }
      throw new InternalError("AbstractCollection.createInstance()");
    }
    
    public CertPolicyId getIssuerDomainPolicy()
    {
      return (CertPolicyId)this.mComponents[0];
    }
    
    public void setIssuerDomainPolicy(CertPolicyId value)
    {
      this.mComponents[0] = value;
    }
    
    public CertPolicyId getSubjectDomainPolicy()
    {
      return (CertPolicyId)this.mComponents[1];
    }
    
    public void setSubjectDomainPolicy(CertPolicyId value)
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
     * Gives this unnamed sequence the XML name builtin SEQUENCE and refers to CertPolicyId by
     * qualified name for both fields. It keeps one tag decoder per position, each accepting only
     * tag 6 for its own slot.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }), new QName("com.bravonor.asn1.pkix1implicit88", "PolicyMappings$Sequence_"), new QName("builtin", "SEQUENCE"), 798739, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "CertPolicyId")), "issuerDomainPolicy", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "CertPolicyId")), "subjectDomainPolicy", 1, 2, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)6, 0) }), new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)6, 1) }) }), 0);
  }
  
  /**
   * Size lower bound 1 with a null upper bound, matching SIZE (1..MAX), and an element reference
   * by name to the nested class's type info.
   */
  private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] { 16 }), new QName("com.bravonor.asn1.pkix1implicit88", "PolicyMappings"), new QName("PKIX1Implicit88", "PolicyMappings"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0))), null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "PolicyMappings$Sequence_")));
}
