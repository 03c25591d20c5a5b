package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * Start of a component or alternative: its name, type name (null when it is the built-in type
 * itself) and built-in type.
 */
public class OerTraceField extends TraceEvent
{
    final String mName;
    final String mTypeName;
    final String mBuiltinName;

    public OerTraceField(String name, String typeName, String builtinName)
    {
        mName = name;
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
