package com.obvivia.metadata;

/**
 * Type information of an INTEGER whose values are held as BigInteger (HugeInteger).
 */
public class HugeIntegerInfo extends TypeInfo
{
    // Second constraint slot, kept as given.
    private final Constraints mOtherConstraints;
    private HugeBounds mBounds;
    private boolean mBoundsKnown;

    public HugeIntegerInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Constraints otherConstraints)
    {
        super(tags, className, asn1Name, flags, constraints);
        mOtherConstraints = otherConstraints;
    }

    /**
     * The value bounds, or null when the value is not constrained.
     */
    public HugeBounds getHugeBounds()
    {
        if (!mBoundsKnown) {
            mBounds = HugeBounds.valueBounds(getConstraints());
            mBoundsKnown = true;
        }
        return mBounds;
    }

    public boolean isBounded()
    {
        return getHugeBounds() != null;
    }
}
