/*
 * Represents an integer whose metadata lists no named values and no value constraint, and which
 * marks itself as a PDU by returning true from isPDU.
 */
package com.bravonor.asn1.rspdefinitions;

public class PartialCrlNumber extends com.obvivia.asn1.INTEGER
{
    public PartialCrlNumber()
    {
        super();
    }


    /**
     * The short, int and long overloads pass the number straight to INTEGER, so neither zero nor a
     * negative value is rejected here.
     */
    public PartialCrlNumber(short number)
    {
        super(number);
    }


    public PartialCrlNumber(int number)
    {
        super(number);
    }


    public PartialCrlNumber(long number)
    {
        super(number);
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


    public boolean isPDU()
    {
        return true;
    }


//////////////////////////////////////////////////////////////////////////////
// private static members
//////////////////////////////////////////////////////////////////////////////

    private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
    new com.obvivia.metadata.Tags(new short[] { 2 }), new com.obvivia.metadata.QName(
    "com.bravonor.asn1.rspdefinitions", "PartialCrlNumber"),
    new com.obvivia.metadata.QName("RSPDefinitions", "PartialCrlNumber"),
    798739, null, null, null);
}
