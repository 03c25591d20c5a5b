package com.obvivia.metadata;

/**
 * The union of two constraints (X.680 Unions): a value must satisfy either.
 */
public class Union extends Constraints
{
    private final Constraints mOperand1;
    private final Constraints mOperand2;

    public Union(Constraints operand1, Constraints operand2)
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
