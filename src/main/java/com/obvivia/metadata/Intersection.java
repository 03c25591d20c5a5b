package com.obvivia.metadata;

/**
 * The intersection of two constraints (X.680 Intersections): a value must satisfy both.
 */
public class Intersection extends Constraints
{
    private final Constraints mOperand1;
    private final Constraints mOperand2;

    public Intersection(Constraints operand1, Constraints operand2)
    {
        mOperand1 = operand1;
        mOperand2 = operand2;
    }

    public Constraints getOperand1()
    {
        return mOperand1;
    }

    public Constraints getOperand2()
    {
        return mOperand2;
    }
}
