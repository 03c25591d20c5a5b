/*
 * Gives an ASN.1 INTEGER its own type name. The short, int and long constructors pass the value
 * straight to INTEGER, and the metadata names no values and sets no constraint.
 */
package com.bravonor.asn1.rspdefinitions;

public class TotalPartialCrlNumber extends com.obvivia.asn1.INTEGER {

    public TotalPartialCrlNumber() {

    }

    public TotalPartialCrlNumber(short value) {

        super(value);
    }

    public TotalPartialCrlNumber(int value) {

        super(value);
    }

    public TotalPartialCrlNumber(long value) {

        super(value);
    }

    @Override
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Of the types in these files, only this one overrides isPDU to return true.
     */
    @Override
    public boolean isPDU() {
        return true;
    }
    private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(new com.obvivia.metadata.Tags(new short[]{2}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "TotalPartialCrlNumber"), new com.obvivia.metadata.QName("RSPDefinitions", "TotalPartialCrlNumber"), 798739, null, null, null);
}
