package com.obvivia.metadata;

/**
 * A size constraint (X.680 SizeConstraint): the number of characters, octets, bits or elements of
 * a value must satisfy the inner constraint, which constrains INTEGER values.
 */
public class SizeConstraint extends Constraints
{
    private final Constraints mConstraint;

    public SizeConstraint(Constraints constraint)
    {
        mConstraint = constraint;
    }

    public Constraints getConstraint()
    {
        return mConstraint;
    }
}
