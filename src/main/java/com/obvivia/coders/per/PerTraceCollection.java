package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * The preamble of a SEQUENCE or SET: whether it is extensible and has extension additions.
 */
final class PerTraceCollection extends TraceEvent
{
    final boolean mExtensible;
    final boolean mHasExtensions;

    PerTraceCollection(boolean extensible, boolean hasExtensions)
    {
        mExtensible = extensible;
        mHasExtensions = hasExtensions;
    }
}
