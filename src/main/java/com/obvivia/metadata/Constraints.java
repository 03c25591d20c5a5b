package com.obvivia.metadata;

/**
 * Base of the constraints (subtype constraints of X.680 and table constraints of X.682) that type
 * information carries; a constraint checker checks values against them.
 */
public abstract class Constraints
{
    protected Constraints()
    {
    }
}
