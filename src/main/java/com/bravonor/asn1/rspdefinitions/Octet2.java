/*
 * Wraps an octet string whose metadata fixes its size at two octets. Among the octet types in this
 * package, only this one overrides isPDU to return true. Both type-info accessors return one
 * shared object.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.OctetString;

public class Octet2 extends OctetString
{
    public Octet2()
    {
    }


    /**
     * Passes the bytes through without a length check; the two-octet rule is recorded only in
     * c_typeinfo.
     */
    public Octet2(byte[] octets)
    {
        super(octets);
    }


//////////////////////////////////////////////////////////////////////////////
// public methods
//////////////////////////////////////////////////////////////////////////////

    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }


    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }


    /**
     * Reports true, unlike Octet1, Octet8, Octet16 and Octet32, which define no isPDU.
     */
    public boolean isPDU()
    {
        return true;
    }


//////////////////////////////////////////////////////////////////////////////
// private static members
//////////////////////////////////////////////////////////////////////////////

    private static final com.obvivia.metadata.VectorInfo c_typeinfo = new com.obvivia.metadata.VectorInfo(
    new com.obvivia.metadata.Tags(new short[] { 4 }), new com.obvivia.metadata.QName(
    "com.bravonor.asn1.rspdefinitions", "Octet2"), new com.obvivia.metadata.QName(
    "RSPDefinitions", "Octet2"), 798739, new com.obvivia.metadata.SizeConstraint(
    new com.obvivia.metadata.SingleValueConstraint(new com.obvivia.asn1.INTEGER(2))),
    null);
}
