package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * Start of an element of a list, by its index.
 */
final class PerTraceElement extends TraceEvent
{
    final int mIndex;
    final String mTypeName;
    final String mBuiltinName;

    PerTraceElement(int index, String typeName, String builtinName)
    {
        mIndex = index;
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
