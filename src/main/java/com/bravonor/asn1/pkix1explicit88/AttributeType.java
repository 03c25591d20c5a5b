package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.BadObjectIdentifierException;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

/**
 * OBJECT IDENTIFIER subtype with its own type metadata, tagged 0x0006.
 */
public class AttributeType extends ObjectIdentifier
{

   public AttributeType() { }

   public AttributeType(byte[] bytes)
   {
      super(bytes);
   }

   /**
    * A malformed value is rejected with BadObjectIdentifierException.
    */
   public AttributeType(String xOtherValue)
      throws BadObjectIdentifierException
   {
      super(xOtherValue);
   }

   public TypeInfo getTypeInfo()
   {
      return c_typeinfo;
   }

   public static TypeInfo getStaticTypeInfo()
   {
      return c_typeinfo;
   }

   //**********************************************************************************************
   //
   //  T Y P E I N F O   S T A T I C   I N I T I A L I Z E R
   //
   //**********************************************************************************************

   private static final VectorInfo c_typeinfo;

   static
   {
      c_typeinfo = new VectorInfo(
         new Tags(
            new short[]{
               (short)0x0006 // (OBJECT IDENTIFIER)
            }), // tags
         new QName("com.bravonor.asn1.pkix1explicit88","AttributeType"),
         new QName("PKIX1Explicit88","AttributeType"),
         798739,
         null,
         null);
   }
}
