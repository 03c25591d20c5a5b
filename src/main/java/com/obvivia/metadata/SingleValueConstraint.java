package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;

/**
 * A single value constraint (X.680 SingleValue), for example (5) or, inside a size constraint,
 * SIZE(3).
 */
public class SingleValueConstraint extends Constraints
{
    private final AbstractData mValue;

    public SingleValueConstraint(AbstractData value)
    {
        mValue = value;
    }

    public AbstractData getValue()
    {
        return mValue;
    }
}
