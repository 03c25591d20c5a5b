/*
 * Wraps an octet string whose metadata gives a size range with bounds 1 and 16, rather than the
 * single fixed size used by the Octet types here. Both type-info accessors return one shared
 * object.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.OctetString;

public class OctetTo16 extends OctetString
{
    public OctetTo16()
    {
    }


    /**
     * Forwards the array without a length check, so neither an empty array nor a 17-byte array is
     * rejected by this constructor.
     */
    public OctetTo16(byte[] octets)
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
    "com.bravonor.asn1.rspdefinitions", "OctetTo16"),
    new com.obvivia.metadata.QName("RSPDefinitions", "OctetTo16"),
    798739, new com.obvivia.metadata.SizeConstraint(
    new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(
    new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(16), 0))),
    null);
}
