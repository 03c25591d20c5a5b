package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * Start of an element of a SEQUENCE OF or SET OF: its index, type name (null when it is the
 * built-in type itself) and built-in type.
 */
public class OerTraceElement extends TraceEvent
{
    final int mIndex;
    final String mTypeName;
    final String mBuiltinName;

    public OerTraceElement(int index, String typeName, String builtinName)
    {
        mIndex = index;
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
