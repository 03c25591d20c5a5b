/*
 * Holds the two members of a NameConstraints SEQUENCE, both GeneralSubtrees, in the inherited
 * mComponents array: permittedSubtrees at slot 0 and excludedSubtrees at slot 1. The getters and
 * setters read and write those slots directly. The has/delete methods defer to the Sequence base
 * class, which judges presence or marks a slot absent. While decoding, createInstance lets the
 * base class build an empty member for a slot index. c_typeinfo supplies the tags, names, size
 * limits and tag-to-slot tables, and isPDU reports true to the base class.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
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

public class NameConstraints
  extends Sequence
{
  public NameConstraints()
  {
    // The two slots match the two fields listed in c_typeinfo. They start null until
    // initComponents or a setter fills them.
    this.mComponents = new AbstractData[2];
  }
  
  public NameConstraints(GeneralSubtrees permittedSubtrees, GeneralSubtrees excludedSubtrees)
  {
    this.mComponents = new AbstractData[2];
    // The setters store each reference as given, null included, so the caller's objects become
    // this sequence's members.
    setPermittedSubtrees(permittedSubtrees);
    setExcludedSubtrees(excludedSubtrees);
  }
  
  public void initComponents()
  {
    // Fresh empty GeneralSubtrees go into both slots, and anything stored there before is dropped.
    this.mComponents[0] = new GeneralSubtrees();
    this.mComponents[1] = new GeneralSubtrees();
  }
  
  public AbstractData createInstance(int index)
  {
    switch (index)
    {
    case 0: 
      return new GeneralSubtrees();
    case 1: 
      return new GeneralSubtrees();
    }
    // Only indexes 0 and 1 exist, so any other index ends in an unchecked InternalError.
    throw new InternalError("AbstractCollection.createInstance()");
  }
  
  public GeneralSubtrees getPermittedSubtrees()
  {
    // The stored object itself is returned, so changes made through it change this sequence.
    return (GeneralSubtrees)this.mComponents[0];
  }
  
  public void setPermittedSubtrees(GeneralSubtrees value)
  {
    this.mComponents[0] = value;
  }
  
  public boolean hasPermittedSubtrees()
  {
    // Presence of slot 0 is decided by the Sequence base class, not by a null check here.
    return componentIsPresent(0);
  }
  
  public void deletePermittedSubtrees()
  {
    setComponentAbsent(0);
  }
  
  public GeneralSubtrees getExcludedSubtrees()
  {
    return (GeneralSubtrees)this.mComponents[1];
  }
  
  public void setExcludedSubtrees(GeneralSubtrees value)
  {
    this.mComponents[1] = value;
  }
  
  public boolean hasExcludedSubtrees()
  {
    return componentIsPresent(1);
  }
  
  public void deleteExcludedSubtrees()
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
   * The sequence has tag 16 and two fields. Each field's GeneralSubtrees type carries a size
   * constraint with lower bound 1 and a null upper bound, so a present list needs at least one
   * GeneralSubtree. In the decoders, tag -32768 maps to field 0 and -32767 to field 1. The first
   * decoder accepts either tag, because either field may come first. The second accepts only
   * -32767, since only field 1 can follow field 0.
   */
  private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { 16 }), new QName("", "NameConstraints"), new QName("PKIX1Implicit88", "NameConstraints"), 798739, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new ContainerInfo(new Tags(new short[] { -32768 }), new QName("", "GeneralSubtrees"), new QName("PKIX1Implicit88", "GeneralSubtrees"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0))), null, new TypeInfoRef(new QName("", "GeneralSubtree")))), "permittedSubtrees", 0, 3, null), new SequenceFieldInfo(new TypeInfoRef(new ContainerInfo(new Tags(new short[] { -32767 }), new QName("", "GeneralSubtrees"), new QName("PKIX1Implicit88", "GeneralSubtrees"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0))), null, new TypeInfoRef(new QName("", "GeneralSubtree")))), "excludedSubtrees", 1, 3, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1) }), new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32767, 1) }) }), 0);
}
