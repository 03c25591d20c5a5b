package com.obvivia.metadata;

/**
 * Type information of a type whose values are a sequence of units: OCTET STRING and the
 * character string types (also the base of BIT STRING information). Its size bounds come from
 * its size constraints.
 */
public class VectorInfo extends TypeInfo
{
    // Second constraint slot of the generated metadata, kept as given (always null there).
    private final Constraints mOtherConstraints;
    private Bounds mBounds;
    private boolean mBoundsKnown;

    public VectorInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Constraints otherConstraints)
    {
        super(tags, className, asn1Name, flags, constraints);
        mOtherConstraints = otherConstraints;
    }

    /**
     * The size bounds, or null when the size is not constrained.
     */
    public Bounds getBounds()
    {
        if (!mBoundsKnown) {
            mBounds = Bounds.sizeBounds(getConstraints());
            mBoundsKnown = true;
        }
        return mBounds;
    }

    public boolean isBounded()
    {
        return getBounds() != null;
    }
}
