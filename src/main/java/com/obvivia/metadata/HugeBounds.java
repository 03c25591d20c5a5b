package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.asn1.INTEGER;

import java.math.BigInteger;

/**
 * Effective value bounds of an INTEGER held as a BigInteger, as the encoders use them; derived
 * from the type's value range constraint. A missing end point is null.
 */
public final class HugeBounds
{
    private final BigInteger mLower;
    private final BigInteger mUpper;

    public HugeBounds(BigInteger lower, BigInteger upper)
    {
        mLower = lower;
        mUpper = upper;
    }

    public boolean hasLowerBound()
    {
        return mLower != null;
    }

    public BigInteger getLowerBound()
    {
        return mLower;
    }

    public boolean hasUpperBound()
    {
        return mUpper != null;
    }

    public BigInteger getUpperBound()
    {
        return mUpper;
    }

    /**
     * Whether the value lies within the bounds; the end points themselves count as within when
     * inclusive is set.
     */
    public boolean contains(BigInteger value, boolean inclusive)
    {
        if (mLower != null) {
            int c = value.compareTo(mLower);
            if (c < 0 || (c == 0 && !inclusive))
                return false;
        }
        if (mUpper != null) {
            int c = value.compareTo(mUpper);
            if (c > 0 || (c == 0 && !inclusive))
                return false;
        }
        return true;
    }

    /**
     * The bounds of a value range constraint (at the top or in an intersection), or null.
     */
    static HugeBounds valueBounds(Constraints c)
    {
        if (c instanceof Intersection) {
            Intersection i = (Intersection)c;
            HugeBounds a = valueBounds(i.getOperand1());
            return (a != null) ? a : valueBounds(i.getOperand2());
        }
        if (!(c instanceof ValueRangeConstraint))
            return null;
        AbstractBounds b = ((ValueRangeConstraint)c).getBounds();
        if (b == null)
            return null;
        BigInteger lower = bigValue(b.getLowerBound());
        BigInteger upper = bigValue(b.getUpperBound());
        if (lower != null && b.isLowerOpen())
            lower = lower.add(BigInteger.ONE);
        if (upper != null && b.isUpperOpen())
            upper = upper.subtract(BigInteger.ONE);
        return (lower == null && upper == null) ? null : new HugeBounds(lower, upper);
    }

    private static BigInteger bigValue(AbstractData v)
    {
        if (v instanceof HugeInteger)
            return ((HugeInteger)v).bigIntegerValue();
        if (v instanceof INTEGER)
            return BigInteger.valueOf(((INTEGER)v).longValue());
        return null;
    }
}
