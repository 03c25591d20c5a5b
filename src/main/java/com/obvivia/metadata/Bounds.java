package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;

/**
 * Effective size bounds of a string, OCTET STRING, BIT STRING or SEQUENCE OF/SET OF type, as the
 * encoders use them; derived from the type's size constraints.
 */
public final class Bounds
{
    private final boolean mHasLower;
    private final long mLower;
    private final boolean mHasUpper;
    private final long mUpper;

    public Bounds(boolean hasLower, long lower, boolean hasUpper, long upper)
    {
        mHasLower = hasLower;
        mLower = lower;
        mHasUpper = hasUpper;
        mUpper = upper;
    }

    public boolean hasLowerBound()
    {
        return mHasLower;
    }

    public long getLowerBound()
    {
        return mLower;
    }

    public boolean hasUpperBound()
    {
        return mHasUpper;
    }

    public long getUpperBound()
    {
        return mUpper;
    }

    /**
     * Only one size is allowed.
     */
    public boolean isFixedSize()
    {
        return mHasLower && mHasUpper && mLower == mUpper;
    }

    /**
     * The size bounds that constraints set, or null when they set none. Size constraints are
     * looked for at the top and in intersections; an intersection narrows, a union widens.
     */
    static Bounds sizeBounds(Constraints c)
    {
        if (c instanceof SizeConstraint)
            return valueBounds(((SizeConstraint)c).getConstraint());
        if (c instanceof Intersection) {
            Intersection i = (Intersection)c;
            return intersect(sizeBounds(i.getOperand1()), sizeBounds(i.getOperand2()));
        }
        if (c instanceof Union) {
            Union u = (Union)c;
            return hull(sizeBounds(u.getOperand1()), sizeBounds(u.getOperand2()));
        }
        return null;
    }

    /**
     * The bounds that constraints on INTEGER values set, or null when they set none.
     */
    static Bounds valueBounds(Constraints c)
    {
        if (c instanceof ValueRangeConstraint) {
            AbstractBounds b = ((ValueRangeConstraint)c).getBounds();
            if (b == null)
                return null;
            long lower = 0, upper = 0;
            boolean hasLower = b.getLowerBound() instanceof INTEGER;
            boolean hasUpper = b.getUpperBound() instanceof INTEGER;
            if (hasLower)
                lower = longValue(b.getLowerBound()) + (b.isLowerOpen() ? 1 : 0);
            if (hasUpper)
                upper = longValue(b.getUpperBound()) - (b.isUpperOpen() ? 1 : 0);
            return (hasLower || hasUpper) ? new Bounds(hasLower, lower, hasUpper, upper) : null;
        }
        if (c instanceof SingleValueConstraint) {
            AbstractData v = ((SingleValueConstraint)c).getValue();
            if (!(v instanceof INTEGER))
                return null;
            long value = longValue(v);
            return new Bounds(true, value, true, value);
        }
        if (c instanceof Intersection) {
            Intersection i = (Intersection)c;
            return intersect(valueBounds(i.getOperand1()), valueBounds(i.getOperand2()));
        }
        if (c instanceof Union) {
            Union u = (Union)c;
            return hull(valueBounds(u.getOperand1()), valueBounds(u.getOperand2()));
        }
        return null;
    }

    private static long longValue(AbstractData v)
    {
        return ((INTEGER)v).longValue();
    }

    private static Bounds intersect(Bounds a, Bounds b)
    {
        if (a == null)
            return b;
        if (b == null)
            return a;
        boolean hasLower = a.mHasLower || b.mHasLower;
        long lower = !a.mHasLower ? b.mLower : !b.mHasLower ? a.mLower : Math.max(a.mLower, b.mLower);
        boolean hasUpper = a.mHasUpper || b.mHasUpper;
        long upper = !a.mHasUpper ? b.mUpper : !b.mHasUpper ? a.mUpper : Math.min(a.mUpper, b.mUpper);
        return new Bounds(hasLower, lower, hasUpper, upper);
    }

    private static Bounds hull(Bounds a, Bounds b)
    {
        // a union with an unconstrained side constrains nothing
        if (a == null || b == null)
            return null;
        boolean hasLower = a.mHasLower && b.mHasLower;
        boolean hasUpper = a.mHasUpper && b.mHasUpper;
        if (!hasLower && !hasUpper)
            return null;
        return new Bounds(hasLower, hasLower ? Math.min(a.mLower, b.mLower) : 0,
            hasUpper, hasUpper ? Math.max(a.mUpper, b.mUpper) : 0);
    }
}
