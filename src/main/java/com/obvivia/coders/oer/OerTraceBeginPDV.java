package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * Start of the top-level value (the PDU): its type name (null when it is the built-in type
 * itself) and its built-in type.
 */
public class OerTraceBeginPDV extends TraceEvent
{
    final String mTypeName;
    final String mBuiltinName;

    public OerTraceBeginPDV(String typeName, String builtinName)
    {
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
