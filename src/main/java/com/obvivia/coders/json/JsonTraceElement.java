package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;

/**
 * Start of an element of a SEQUENCE OF or SET OF: its index, declared type name (or null) and
 * built-in type name.
 */
public class JsonTraceElement extends TraceEvent {

    final int mIndex;
    final String mTypeName;
    final String mBuiltinName;

    public JsonTraceElement(int index, String typeName, String builtinName) {
        mIndex = index;
        mTypeName = typeName;
        mBuiltinName = builtinName;
    }
}
