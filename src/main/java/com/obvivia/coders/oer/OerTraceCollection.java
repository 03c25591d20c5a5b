package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * Preamble of a SEQUENCE or SET: whether the type is extensible and, if so, whether the
 * extension bit is set.
 */
public class OerTraceCollection extends TraceEvent
{
    final boolean mExtensible;
    final boolean mExtensionPresent;

    public OerTraceCollection(boolean extensible, boolean extensionPresent)
    {
        mExtensible = extensible;
        mExtensionPresent = extensionPresent;
    }
}
