package com.obvivia.coders.exer;

import com.obvivia.coders.TraceEvent;

/**
 * Start of a value: its type name (null for a built-in type), built-in type name and element
 * name (null when it has no element of its own).
 */
class EXerTraceBeginType extends TraceEvent
{
    final String mTypeName;
    final String mBuiltinName;
    final String mName;

    EXerTraceBeginType(String typeName, String builtinName, String name)
    {
        mTypeName = typeName;
        mBuiltinName = builtinName;
        mName = name;
    }
}
