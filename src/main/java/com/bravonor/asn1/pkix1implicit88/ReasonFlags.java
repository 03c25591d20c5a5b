/*
 * Gives a BIT STRING subtype its own type description and nine named bit positions, 0 through 8.
 * Value handling comes from BitString, through three constructors that pass bytes, with or without
 * a bit count, to the base class. The int constants and the MemberList in the type info carry the
 * same name and number pairs, so a new named bit must be added to both.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.BitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * ReasonFlags ::= BIT STRING with the named bits unused(0) to aACompromise(8).
 */
public class ReasonFlags extends BitString
{
   public ReasonFlags()
   {
      super();
   }

   public ReasonFlags(byte[] value)
   {
      super(value);
   }

   public ReasonFlags(byte[] value, int sizeInBits)
   {
      // The bit count travels with the bytes for a value whose length is not a whole number of
      // bytes. For example, 9 bits in 2 bytes reach aACompromise.
      super(value, sizeInBits);
   }

   /**
    * Each constant is a bit position, not a mask: keyCompromise is position 1, not the value 2.
    */
   public final static int unused = 0;
   public final static int keyCompromise = 1;
   public final static int cACompromise = 2;
   public final static int affiliationChanged = 3;
   public final static int superseded = 4;
   public final static int cessationOfOperation = 5;
   public final static int certificateHold = 6;
   public final static int privilegeWithdrawn = 7;
   public final static int aACompromise = 8;

   private static final BitStringInfo c_typeinfo =
        new BitStringInfo(
           new Tags(
              new short[] {3}
           ), // tags
           new QName("com.bravonor.asn1.pkix1implicit88", "ReasonFlags"),
           new QName("PKIX1Implicit88", "ReasonFlags"),
           798739,
           null,
           null,
           new MemberList(
              new MemberListElement[]
              {
                new MemberListElement("unused", 0L),
                new MemberListElement("keyCompromise", 1L),
                new MemberListElement("cACompromise", 2L),
                new MemberListElement("affiliationChanged", 3L),
                new MemberListElement("superseded", 4L),
                new MemberListElement("cessationOfOperation", 5L),
                new MemberListElement("certificateHold", 6L),
                new MemberListElement("privilegeWithdrawn", 7L),
                new MemberListElement("aACompromise", 8L)
              }
           )
        );

    public TypeInfo getTypeInfo()
    {
       return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
      return c_typeinfo;
    }
}
