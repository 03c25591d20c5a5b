package com.obvivia.metadata;

/**
 * A value range constraint (X.680 ValueRange), for example (0..255) or, inside a size
 * constraint, SIZE(1..16).
 */
public class ValueRangeConstraint extends Constraints
{
    private final AbstractBounds mBounds;

    public ValueRangeConstraint(AbstractBounds bounds)
    {
        mBounds = bounds;
    }

    public AbstractBounds getBounds()
    {
        return mBounds;
    }
}
