/*
 * Reuses KeyIdentifier for its value while giving the type its own name in a VectorInfo type
 * description. Both getTypeInfo and getStaticTypeInfo return that description, and isPDU answers
 * true.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

/**
 * SubjectKeyIdentifier ::= KeyIdentifier, an OCTET STRING with universal tag 4.
 */
public class SubjectKeyIdentifier extends KeyIdentifier
{
   public SubjectKeyIdentifier()
   {
      super();
   }

   public SubjectKeyIdentifier(byte[] value)
   {
      super(value);
   }

   private static final VectorInfo c_typeinfo =
        new VectorInfo(
           new Tags(
              new short[] {4}
           ), // tags
           new QName("com.bravonor.asn1.pkix1implicit88", "SubjectKeyIdentifier"),
           new QName("PKIX1Implicit88", "SubjectKeyIdentifier"),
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

    public boolean isPDU()
    {
        return true;
    }
}
