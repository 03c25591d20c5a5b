package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;

/**
 * Start of the value of a field or alternative: its name, declared type name (or null) and
 * built-in type name.
 */
public class JsonTraceField extends TraceEvent {

    final String mName;
    final String mTypeName;
    final String mBuiltinName;

    public JsonTraceField(String name, String typeName, String builtinName) {
        mName = name;
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
