/*
 * Wraps an ASN.1 INTEGER whose metadata, under universal tag 2, restricts values to zero or
 * greater with no upper bound. The four constructors pass short, int or long values through to
 * INTEGER.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

/**
 * Integer subclass: BaseDistance
 *
 */
public class BaseDistance extends INTEGER {
    public BaseDistance() {}
    public BaseDistance(short value) { super(value); }
    public BaseDistance(int value) { super(value); }
    public BaseDistance(long value) { super(value); }

    /**
     * Built during class initialisation, this constructs a BaseDistance(0) itself as the lower
     * bound. The null upper bound leaves the range open, so 0 passes and -1 falls outside.
     */
    private static final IntegerInfo c_typeinfo =
        new IntegerInfo(new Tags(new short[] {2}),
                    new QName("com.bravonor.asn1.pkix1implicit88", "BaseDistance"),
                    new QName("PKIX1Implicit88", "BaseDistance"),
                    798739, new ValueRangeConstraint(new AbstractBounds(new BaseDistance(0), null, 0)), null, null);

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
}
