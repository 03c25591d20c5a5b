/*
 * Gives an ObjectIdentifier the KeyPurposeId identity; it can be built empty, from a String or
 * from bytes, and each constructor forwards to ObjectIdentifier. Both getters return one static
 * VectorInfo with tag 6, the universal ASN.1 OBJECT IDENTIFIER number.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.BadObjectIdentifierException;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

public class KeyPurposeId extends ObjectIdentifier
{
   public KeyPurposeId()
   {
      super();
   }

   /**
    * A String that the parent rejects surfaces as BadObjectIdentifierException.
    */
   public KeyPurposeId(String value)
           throws BadObjectIdentifierException
   {
      super(value);
   }

   public KeyPurposeId(byte[] value)
   {
      super(value);
   }

   private static final VectorInfo c_typeinfo =
        new VectorInfo(
           new Tags(
              new short[] {6}
           ), // tags
           new QName("com.bravonor.asn1.pkix1implicit88", "KeyPurposeId"),
           new QName("PKIX1Implicit88", "KeyPurposeId"),
           798739,
           null,
           null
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
