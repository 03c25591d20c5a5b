package com.obvivia.coders.xer;

import com.obvivia.coders.TraceEvent;

/**
 * Start of a value: its type name (null for a built-in type), built-in type name and element
 * name.
 */
public class XerTraceBeginType extends TraceEvent {
    final String mTypeName;
    final String mBuiltinName;
    final String mName;

    public XerTraceBeginType(String typeName, String builtinName, String name) {
        mTypeName = typeName;
        mBuiltinName = builtinName;
        mName = name;
    }
}
