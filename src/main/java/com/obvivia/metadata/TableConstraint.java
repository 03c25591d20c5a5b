package com.obvivia.metadata;

import com.obvivia.asn1.InfoObjectSet;

/**
 * A table constraint (X.682): the value must be the value of a field of some information object
 * of the object set.
 */
public class TableConstraint extends Constraints
{
    private final InfoObjectSet mObjectSet;
    private final int mLookupFieldIndex;

    public TableConstraint(InfoObjectSet objectSet, int lookupFieldIndex)
    {
        mObjectSet = objectSet;
        mLookupFieldIndex = lookupFieldIndex;
    }

    public InfoObjectSet getInfoObjectSet()
    {
        return mObjectSet;
    }

    /**
     * The index of the information object field the value is looked up in.
     */
    public int getLookupFieldIndex()
    {
        return mLookupFieldIndex;
    }
}
