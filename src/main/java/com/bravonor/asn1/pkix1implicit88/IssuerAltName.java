/*
 * Gives the GeneralNames list the IssuerAltName identity: its constructors pass straight to
 * GeneralNames, and both getters return a static ContainerInfo that records tag 16, the Java and
 * module names, the size bounds and the element type.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class IssuerAltName extends GeneralNames
{
   public IssuerAltName()
   {
      super();
   }

   public IssuerAltName(GeneralName[] value)
   {
      super(value);
   }

   /**
    * Tag 16 is the universal ASN.1 SEQUENCE number; the size bounds start at INTEGER 1 with a null
    * upper limit, and GeneralName is referred to by qualified name rather than held as an object.
    */
   private static final ContainerInfo c_typeinfo =
        new ContainerInfo(
            new Tags(
                new short[] {16}
            ), // tags
            new QName("com.bravonor.asn1.pkix1implicit88", "IssuerAltName"),
            new QName("PKIX1Implicit88", "IssuerAltName"),
            798739,
            new SizeConstraint( // size range constraint
                new ValueRangeConstraint(
                    new AbstractBounds(new INTEGER(1), null, 0)
                )
            ),
            null,
            new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "GeneralName"))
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
