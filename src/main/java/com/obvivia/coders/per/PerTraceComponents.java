package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * The number of components present in a SEQUENCE or SET root.
 */
final class PerTraceComponents extends TraceEvent
{
    final int mCount;

    PerTraceComponents(int count)
    {
        mCount = count;
    }
}
