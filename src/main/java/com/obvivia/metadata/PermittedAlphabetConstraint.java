package com.obvivia.metadata;

/**
 * A permitted alphabet constraint (X.680 PermittedAlphabet, FROM ...): every character of a value
 * must be in the alphabet.
 */
public class PermittedAlphabetConstraint extends Constraints
{
    private final PAInfo mAlphabet;

    public PermittedAlphabetConstraint(PAInfo alphabet)
    {
        mAlphabet = alphabet;
    }

    public PAInfo getPAInfo()
    {
        return mAlphabet;
    }
}
