/*
 * Trace event opening a named component. PerTracer prints the name, the type name when it is not
 * null, and the built-in name.
 */
package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * Start of a component, by its name.
 */
final class PerTraceField extends TraceEvent
{
    final String mName;
    final String mTypeName;
    final String mBuiltinName;

    PerTraceField(String name, String typeName, String builtinName)
    {
        mName = name;
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
