package com.obvivia.metadata;

/**
 * One at-notation of a component relation constraint (X.682): the field referred to, and the index
 * of the information object field its value must match.
 */
public class ComponentRelation
{
    private final FieldInfo mField;
    private final int mInfoFieldIndex;

    public ComponentRelation(FieldInfo field, int infoFieldIndex)
    {
        mField = field;
        mInfoFieldIndex = infoFieldIndex;
    }

    public FieldInfo getFieldInfo()
    {
        return mField;
    }

    public int getInfoFieldIndex()
    {
        return mInfoFieldIndex;
    }
}
