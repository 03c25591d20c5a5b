/*
 * Serves fields straight from an array with no lookup, so neither method throws MetadataException.
 */
package com.obvivia.metadata;

/**
 * Fields given as a list.
 */
public class FieldsList extends Fields
{
    private final FieldInfo[] mFields;

    public FieldsList(FieldInfo[] fields)
    {
        // A null array means no fields, so count() is 0.
        mFields = (fields == null) ? new FieldInfo[0] : fields;
    }

    public int count()
    {
        return mFields.length;
    }

    public FieldInfo getFieldInfo(int index)
    {
        return mFields[index];
    }
}
