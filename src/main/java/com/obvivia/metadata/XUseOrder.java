package com.obvivia.metadata;

import com.obvivia.asn1.Enumerated;

/**
 * Maps the enumerators of a USE-ORDER list to the indexes of the fields they name.
 */
public class XUseOrder
{
    private final int[] mFieldIndexes;

    /**
     * fieldIndexes[i] is the index of the field that enumerator value i names.
     */
    public XUseOrder(int[] fieldIndexes)
    {
        mFieldIndexes = fieldIndexes;
    }

    /**
     * The field index for the enumerator, or -1 when it names no field.
     */
    public int getFieldIndex(Enumerated value)
    {
        long v = value.longValue();
        return (v < 0 || v >= mFieldIndexes.length) ? -1 : mFieldIndexes[(int)v];
    }
}
