package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;

/**
 * Start of the top-level value: its declared type name (null when it is the built-in type) and
 * built-in type name.
 */
public class JsonTraceBeginPDV extends TraceEvent {

    final String mTypeName;
    final String mBuiltinName;

    public JsonTraceBeginPDV(String typeName, String builtinName) {
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
