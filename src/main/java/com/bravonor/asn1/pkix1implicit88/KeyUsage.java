/*
 * Gives a BitString the KeyUsage identity, with constructors that forward to BitString and a named
 * int constant for each bit position. Both getters return a static BitStringInfo with tag 3, the
 * universal ASN.1 BIT STRING number, which lists the same names and numbers.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.BitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class KeyUsage extends BitString
{
   public KeyUsage()
   {
      super();
   }

   public KeyUsage(byte[] value)
   {
      super(value);
   }

   /**
    * Forwards unusedBits unchanged, along with the bytes, to BitString.
    */
   public KeyUsage(byte[] value, int unusedBits)
   {
      super(value, unusedBits);
   }

   /**
    * Bit positions 0 to 8; for example, keyCertSign is 5. Each constant must equal the number
    * given to the same name in the MemberList below, or the named and numeric views of a bit will
    * disagree.
    */
   public final static int digitalSignature = 0;
   public final static int nonRepudiation = 1;
   public final static int keyEncipherment = 2;
   public final static int dataEncipherment = 3;
   public final static int keyAgreement = 4;
   public final static int keyCertSign = 5;
   public final static int cRLSign = 6;
   public final static int encipherOnly = 7;
   public final static int decipherOnly = 8;

   /**
    * Built once when the class loads; the MemberList order and numbers mirror the constants above.
    */
   private static final BitStringInfo c_typeinfo =
        new BitStringInfo(
           new Tags(
              new short[] {3}
           ), // tags
           new QName("com.bravonor.asn1.pkix1implicit88", "KeyUsage"),
           new QName("PKIX1Implicit88", "KeyUsage"),
           798739,
           null,
           null,
           new MemberList(
              new MemberListElement[]
              {
                new MemberListElement("digitalSignature", 0L),
                new MemberListElement("nonRepudiation", 1L),
                new MemberListElement("keyEncipherment", 2L),
                new MemberListElement("dataEncipherment", 3L),
                new MemberListElement("keyAgreement", 4L),
                new MemberListElement("keyCertSign", 5L),
                new MemberListElement("cRLSign", 6L),
                new MemberListElement("encipherOnly", 7L),
                new MemberListElement("decipherOnly", 8L)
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
    public boolean isPDU()
    {
        return true;
    }
}
