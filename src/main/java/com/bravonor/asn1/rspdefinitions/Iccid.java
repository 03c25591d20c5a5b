/*
 * Defines an octet-string type whose metadata carries a size constraint with the single value 10,
 * built either empty or from a byte array.
 */
package com.bravonor.asn1.rspdefinitions;

public class Iccid extends com.obvivia.asn1.OctetString
{
    //Constructors
    public Iccid()
    { 
    }
    public Iccid(byte[] value)
    { 
        // The array goes straight to the base class; this constructor does no length check of its
        // own, as the size of 10 appears only in the metadata.
        super(value); 
    }

    //Meta methods
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    { 
        return c_typeinfo; 
    }
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    { 
        return c_typeinfo; 
    }

    //Static type meta information
    private static final com.obvivia.metadata.VectorInfo c_typeinfo = new com.obvivia.metadata.VectorInfo(
            new com.obvivia.metadata.Tags(new short[]{(short)16410}), 
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "Iccid"),new com.obvivia.metadata.QName("RSPDefinitions", "Iccid"), 
            798739, 
            new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.SingleValueConstraint(new com.obvivia.asn1.INTEGER(10))), null);
}
