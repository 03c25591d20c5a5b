/*
 * Holds the six optional fields of a PKIX1Implicit88 IssuingDistributionPoint SEQUENCE in the
 * inherited mComponents array, one slot per field in declaration order: the distribution point
 * name at 0, the four BOOLEAN flags at 1, 2, 4 and 5, and ReasonFlags at 3. Each field has get,
 * set, has and delete methods that work on its fixed index through the inherited
 * componentIsPresent and setComponentAbsent, and the flag getters fall back to shared false
 * defaults when a flag is absent. createInstance and initComponents build empty slot values by
 * index, and a static SequenceInfo gives the runtime the names, tags, defaults and decoders.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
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

public class IssuingDistributionPoint extends Sequence
{

/**
 * Shared defaults for the four BOOLEAN flags, all false; the getters fall back to them when a flag
 * is absent, the ToDefault setters store them, and the type metadata names them as the field
 * defaults.
 */
public static final BOOLEAN onlyContainsUserCerts__default = new BOOLEAN(false);
  public static final BOOLEAN onlyContainsCACerts__default = new BOOLEAN(false);
  public static final BOOLEAN indirectCRL__default = new BOOLEAN(false);
  public static final BOOLEAN onlyContainsAttributeCerts__default = new BOOLEAN(false);
                                             
  /**
   * Leaves all six slots null, so getDistributionPoint and getOnlySomeReasons return null until a
   * setter or initComponents fills them.
   */
  public IssuingDistributionPoint()
  {
      mComponents = new AbstractData[6];
  }
  
  /**
   * Stores each argument as given, in slot order 0 to 5, with no null checks.
   */
  public IssuingDistributionPoint(DistributionPointName distributionPoint, BOOLEAN onlyContainsUserCerts, BOOLEAN onlyContainsCACerts, ReasonFlags onlySomeReasons, BOOLEAN indirectCRL, BOOLEAN onlyContainsAttributeCerts)
  {
      // The array must exist before the setters below run, because they write straight into it.
      mComponents = new AbstractData[6];
      setDistributionPoint(distributionPoint);
      setOnlyContainsUserCerts(onlyContainsUserCerts);
      setOnlyContainsCACerts(onlyContainsCACerts);
      setOnlySomeReasons(onlySomeReasons);
      setIndirectCRL(indirectCRL);
      setOnlyContainsAttributeCerts(onlyContainsAttributeCerts);
  }

  public IssuingDistributionPoint(DistributionPointName distributionPoint, boolean onlyContainsUserCerts, boolean onlyContainsCACerts, ReasonFlags onlySomeReasons, boolean indirectCRL, boolean onlyContainsAttributeCerts)
  {
      // Wraps each primitive in a new BOOLEAN, so all four flag slots get an object even when the
      // value equals the default; for example, passing false for indirectCRL still puts
      // BOOLEAN(false) in slot 4.
      this(distributionPoint, new BOOLEAN(onlyContainsUserCerts), new BOOLEAN(onlyContainsCACerts), onlySomeReasons, new BOOLEAN(indirectCRL), new BOOLEAN(onlyContainsAttributeCerts));
  }

  /**
   * Replaces every slot with a fresh empty value of its field type and discards anything set
   * before; the types must match createInstance and the casts in the getters.
   */
  public void initComponents()
  {
      mComponents[0] = new DistributionPointName();
      mComponents[1] = new BOOLEAN();
      mComponents[2] = new BOOLEAN();
      mComponents[3] = new ReasonFlags();
      mComponents[4] = new BOOLEAN();
      mComponents[5] = new BOOLEAN();
  }
  
  /**
   * Builds an empty value for one slot by index; for example, index 3 gives a ReasonFlags. Any
   * index outside 0 to 5 throws InternalError, so a new field means changing this switch,
   * initComponents, the array size and the metadata together.
   */
  public AbstractData createInstance(int index)
  {
      switch(index)
      {
      case 0:
          return new DistributionPointName();
      case 1:
          return new BOOLEAN();
      case 2:
          return new BOOLEAN();
      case 3:
          return new ReasonFlags();
      case 4:
          return new BOOLEAN();
      case 5:
          return new BOOLEAN();
      default:
          throw new InternalError("AbstractCollection.createInstance()");
      }
  }

/**
 * Returns the slot exactly as stored, with no default to fall back on.
 */
public DistributionPointName getDistributionPoint()
  {
      return (DistributionPointName) mComponents[0];
  }

  public void setDistributionPoint(DistributionPointName distributionPoint)
  {
      mComponents[0] = distributionPoint;
  }

  public boolean hasDistributionPoint()
  {
      return componentIsPresent(0);
  }

  public void deleteDistributionPoint()
  {
      setComponentAbsent(0);
  }

  /**
   * Reads slot 1 only when componentIsPresent reports it present, and otherwise returns false from
   * the shared default; for example, a present BOOLEAN(true) yields true, and an absent slot
   * yields false.
   */
  public boolean getOnlyContainsUserCerts()
  {
      if(hasOnlyContainsUserCerts())
          return ((BOOLEAN) mComponents[1]).booleanValue();
      else
          return onlyContainsUserCerts__default.booleanValue();
  }

  /**
   * Boxes the primitive in a new BOOLEAN and delegates, so both overloads end in the same write to
   * slot 1.
   */
  public void setOnlyContainsUserCerts(boolean onlyContainsUserCerts)
  {
      setOnlyContainsUserCerts(new BOOLEAN(onlyContainsUserCerts));
  }

  /**
   * Stores the given object itself in slot 1, with no copy and no null check.
   */
  public void setOnlyContainsUserCerts(BOOLEAN onlyContainsUserCerts)
  {
      mComponents[1] = onlyContainsUserCerts;
  }

  /**
   * Stores the shared static default object itself, not a new one, so every sequence reset this
   * way holds the same BOOLEAN instance.
   */
  public void setOnlyContainsUserCertsToDefault()
  {
      setOnlyContainsUserCerts(onlyContainsUserCerts__default);
  }

  /**
   * Always true because every BOOLEAN flag in this type has a default; it does not look at the
   * current value.
   */
  public boolean hasDefaultOnlyContainsUserCerts()
  {
      return true;
  }

  /**
   * Presence is decided by the inherited componentIsPresent for index 1, not by a null check here.
   */
  public boolean hasOnlyContainsUserCerts()
  {
      return componentIsPresent(1);
  }

  /**
   * Marks slot 1 absent through the inherited helper; once the slot reads as absent,
   * getOnlyContainsUserCerts returns the false default.
   */
  public void deleteOnlyContainsUserCerts()
  {
      setComponentAbsent(1);
  }

  /**
   * Uses the same present-or-default rule as the user-certs flag, on slot 2.
   */
  public boolean getOnlyContainsCACerts()
  {
      if(hasOnlyContainsCACerts())
          return ((BOOLEAN) mComponents[2]).booleanValue();
      else
          return onlyContainsCACerts__default.booleanValue();
  }

  public void setOnlyContainsCACerts(boolean onlyContainsCACerts)
  {
      setOnlyContainsCACerts(new BOOLEAN(onlyContainsCACerts));
  }

  public void setOnlyContainsCACerts(BOOLEAN onlyContainsCACerts)
  {
      mComponents[2] = onlyContainsCACerts;
  }

  public void setOnlyContainsCACertsToDefault()
  {
      setOnlyContainsCACerts(onlyContainsCACerts__default);
  }

  public boolean hasDefaultOnlyContainsCACerts()
  {
      return true;
  }

  public boolean hasOnlyContainsCACerts()
  {
      return componentIsPresent(2);
  }

  public void deleteOnlyContainsCACerts()
  {
      setComponentAbsent(2);
  }

  /**
   * Returns slot 3 as stored; unlike the flags, ReasonFlags has no default here and so no
   * fallback, so check hasOnlySomeReasons first.
   */
  public ReasonFlags getOnlySomeReasons()
  {
      return (ReasonFlags) mComponents[3];
  }

  public void setOnlySomeReasons(ReasonFlags onlySomeReasons)
  {
      mComponents[3] = onlySomeReasons;
  }

  public boolean hasOnlySomeReasons()
  {
      return componentIsPresent(3);
  }

  public void deleteOnlySomeReasons()
  {
      setComponentAbsent(3);
  }

  /**
   * Slot 4 follows the same rule: it returns the stored value when present and false otherwise.
   */
  public boolean getIndirectCRL()
  {
      if(hasIndirectCRL())
          return ((BOOLEAN) mComponents[4]).booleanValue();
      else
          return indirectCRL__default.booleanValue();
  }

  public void setIndirectCRL(boolean indirectCRL)
  {
      setIndirectCRL(new BOOLEAN(indirectCRL));
  }

  public void setIndirectCRL(BOOLEAN indirectCRL)
  {
      mComponents[4] = indirectCRL;
  }

  public void setIndirectCRLToDefault()
  {
      setIndirectCRL(indirectCRL__default);
  }

  public boolean hasDefaultIndirectCRL()
  {
      return true;
  }

  public boolean hasIndirectCRL()
  {
      return componentIsPresent(4);
  }

  public void deleteIndirectCRL()
  {
      setComponentAbsent(4);
  }

  /**
   * Slot 5, the last index, returns the present value or false.
   */
  public boolean getOnlyContainsAttributeCerts()
  {
      if(hasOnlyContainsAttributeCerts())
          return ((BOOLEAN) mComponents[5]).booleanValue();
      else
          return onlyContainsAttributeCerts__default.booleanValue();
  }

  public void setOnlyContainsAttributeCerts(boolean onlyContainsAttributeCerts)
  {
      setOnlyContainsAttributeCerts(new BOOLEAN(onlyContainsAttributeCerts));
  }

  public void setOnlyContainsAttributeCerts(BOOLEAN onlyContainsAttributeCerts)
  {
      mComponents[5] = onlyContainsAttributeCerts;
  }

  public void setOnlyContainsAttributeCertsToDefault()
  {
      setOnlyContainsAttributeCerts(onlyContainsAttributeCerts__default);
  }

  public boolean hasDefaultOnlyContainsAttributeCerts()
  {
      return true;
  }

  public boolean hasOnlyContainsAttributeCerts()
  {
      return componentIsPresent(5);
  }

  public void deleteOnlyContainsAttributeCerts()
  {
      setComponentAbsent(5);
  }
  
    // One tag decoder per field position, each listing the tags that may still follow
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {16}), new QName("com.bravonor.asn1.pkix1implicit88", "IssuingDistributionPoint"), new QName("PKIX1Implicit88", "IssuingDistributionPoint"), 798739, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new ChoiceInfo(new Tags(new short[] {-32768}), new QName("com.bravonor.asn1.pkix1implicit88", "DistributionPointName"), new QName("PKIX1Implicit88", "DistributionPointName"), 798739, null, new FieldsRef(new QName("com.bravonor.asn1.pkix1implicit88", "DistributionPointName")), 0, new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) -32768, 0),
            new TagDecoderElement((short) -32767, 1)
        }))), "distributionPoint", 0, 3, null),
        new SequenceFieldInfo(new TypeInfoRef(new TypeInfo(new Tags(new short[] {-32767}), new QName("com.obvivia.asn1", "BOOLEAN"), new QName("builtin", "BOOLEAN"), 798739, null)), "onlyContainsUserCerts", 1, 3, onlyContainsUserCerts__default),
        new SequenceFieldInfo(new TypeInfoRef(new TypeInfo(new Tags(new short[] {-32766}), new QName("com.obvivia.asn1", "BOOLEAN"), new QName("builtin", "BOOLEAN"), 798739, null)), "onlyContainsCACerts", 2, 3, onlyContainsCACerts__default),
        new SequenceFieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[] {-32765}), new QName("com.bravonor.asn1.pkix1implicit88", "ReasonFlags"), new QName("PKIX1Implicit88", "ReasonFlags"), 798739, null, null, new MemberList(new MemberListElement[] {
            new MemberListElement("unused", 0L),
            new MemberListElement("keyCompromise", 1L),
            new MemberListElement("cACompromise", 2L),
            new MemberListElement("affiliationChanged", 3L),
            new MemberListElement("superseded", 4L),
            new MemberListElement("cessationOfOperation", 5L),
            new MemberListElement("certificateHold", 6L),
            new MemberListElement("privilegeWithdrawn", 7L),
            new MemberListElement("aACompromise", 8L)}))), "onlySomeReasons", 3, 3, null),
        new SequenceFieldInfo(new TypeInfoRef(new TypeInfo(new Tags(new short[] {-32764}), new QName("com.obvivia.asn1", "BOOLEAN"), new QName("builtin", "BOOLEAN"), 798739, null)), "indirectCRL", 4, 3, indirectCRL__default),
        new SequenceFieldInfo(new TypeInfoRef(new TypeInfo(new Tags(new short[] {-32763}), new QName("com.obvivia.asn1", "BOOLEAN"), new QName("builtin", "BOOLEAN"), 798739, null)), "onlyContainsAttributeCerts", 5, 3, onlyContainsAttributeCerts__default)}), 0, new TagDecoders(new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) -32768, 0),
            new TagDecoderElement((short) -32767, 1),
            new TagDecoderElement((short) -32766, 2),
            new TagDecoderElement((short) -32765, 3),
            new TagDecoderElement((short) -32764, 4),
            new TagDecoderElement((short) -32763, 5)
        }),
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) -32767, 1),
            new TagDecoderElement((short) -32766, 2),
            new TagDecoderElement((short) -32765, 3),
            new TagDecoderElement((short) -32764, 4),
            new TagDecoderElement((short) -32763, 5)
        }),
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) -32766, 2),
            new TagDecoderElement((short) -32765, 3),
            new TagDecoderElement((short) -32764, 4),
            new TagDecoderElement((short) -32763, 5)
        }),
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) -32765, 3),
            new TagDecoderElement((short) -32764, 4),
            new TagDecoderElement((short) -32763, 5)
        }),
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) -32764, 4),
            new TagDecoderElement((short) -32763, 5)
        }),
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) -32763, 5)
        })
    }), 0);
    
    /**
     * The instance and static getters return the same static SequenceInfo, which maps slot indices
     * 0 to 5 to the field names, the tag codes -32768 to -32763 and the defaults.
     */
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
}
