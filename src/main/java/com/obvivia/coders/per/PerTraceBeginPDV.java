package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * Start of the top-level value; the type name is null when it is the built-in name.
 */
final class PerTraceBeginPDV extends TraceEvent
{
    final String mTypeName;
    final String mBuiltinName;

    PerTraceBeginPDV(String typeName, String builtinName)
    {
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
