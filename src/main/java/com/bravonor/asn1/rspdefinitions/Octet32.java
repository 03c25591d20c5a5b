/*
 * Wraps an octet string whose metadata records a size constraint of exactly thirty-two octets. The
 * instance and static accessors return the same single metadata object.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.OctetString;

public class Octet32 extends OctetString
{
    public Octet32()
    {
    }


    /**
     * Forwards the array unchanged; a wrong length, such as 31 bytes, is not caught here, because
     * the size rule lives only in the metadata.
     */
    public Octet32(byte[] octets)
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


//////////////////////////////////////////////////////////////////////////////
// private static members
//////////////////////////////////////////////////////////////////////////////

    private static final com.obvivia.metadata.VectorInfo c_typeinfo = new com.obvivia.metadata.VectorInfo(
    new com.obvivia.metadata.Tags(new short[] { 4 }), new com.obvivia.metadata.QName(
    "com.bravonor.asn1.rspdefinitions", "Octet32"),
    new com.obvivia.metadata.QName("RSPDefinitions", "Octet32"), 798739,
    new com.obvivia.metadata.SizeConstraint(
    new com.obvivia.metadata.SingleValueConstraint(new com.obvivia.asn1.INTEGER(32))),
    null);
}
