package com.obvivia.metadata;

/**
 * The union of several constraints: a value must satisfy at least one.
 */
public class Unions extends Constraints
{
    private final Constraints[] mOperands;

    public Unions(Constraints[] operands)
    {
        mOperands = operands;
    }

    public Constraints[] getOperands()
    {
        return mOperands;
    }
}
