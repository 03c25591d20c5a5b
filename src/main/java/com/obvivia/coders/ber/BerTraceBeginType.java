package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * Start of a value: its type name (null for a built-in type), its built-in type and its number of tags.
 */
public class BerTraceBeginType extends TraceEvent {
    final String mTypeName;
    final String mBuiltinName;
    final int mNumTags;
    final boolean mTagless;

    public BerTraceBeginType(String typeName, String builtinName, int numTags, boolean tagless) {
        mTypeName = typeName;
        mBuiltinName = builtinName;
        mNumTags = numTags;
        mTagless = tagless;
    }
}
