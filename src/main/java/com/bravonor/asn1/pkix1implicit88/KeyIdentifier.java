/*
 * Gives an OctetString the KeyIdentifier identity: both constructors forward to OctetString, and
 * both getters return one static VectorInfo that holds tag 4 (the universal ASN.1 OCTET STRING
 * number), the Java and module names, and two null entries.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.OctetString;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

public class KeyIdentifier extends OctetString
{
   public KeyIdentifier()
   {
      super();
   }

   public KeyIdentifier(byte[] value)
   {
      super(value);
   }

   private static final VectorInfo c_typeinfo =
        new VectorInfo(
           new Tags(
              new short[] {4}
           ), // tags
           new QName("com.bravonor.asn1.pkix1implicit88", "KeyIdentifier"),
           new QName("PKIX1Implicit88", "KeyIdentifier"),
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
