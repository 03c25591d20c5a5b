package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

/**
 * Integer subclass: BaseCRLNumber
 *
 */
public class BaseCRLNumber extends CRLNumber {
    public BaseCRLNumber() {}
    public BaseCRLNumber(short value) { super(value); }
    public BaseCRLNumber(int value) { super(value); }
    public BaseCRLNumber(long value) { super(value); }

    /**
     * Lower bound 0 with no upper bound: 0 and larger values are in range, -1 is not. The bound
     * itself is built as a BaseCRLNumber. This overrides the CRLNumber metadata so the type
     * carries its own name, still under universal tag 2, INTEGER.
     */
    private static final IntegerInfo c_typeinfo =
        new IntegerInfo(new Tags(new short[] {2}),
                    new QName("com.bravonor.asn1.pkix1implicit88", "BaseCRLNumber"),
                    new QName("PKIX1Implicit88", "BaseCRLNumber"),
                    798739, new ValueRangeConstraint(new AbstractBounds(new BaseCRLNumber(0), null, 0)), null, null);

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Returns the TypeInfo for this class.
     *
     * @return The <code>TypeInfo</code> object for
     * the metadata for this class.
     */
    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Returns true if objects of this type are ASN.1 encoding, decoding,
     * or printing PDUs.
     *
     * @return true if this class can be used as a PDU
     */
    public boolean isPDU() { return true; }
}
