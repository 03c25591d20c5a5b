package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * The chosen alternative of a CHOICE (index from 0), whether the type is extensible, whether the
 * alternative is an extension, and whether the index took any bits.
 */
final class PerTraceChoice extends TraceEvent
{
    final int mIndex;
    final boolean mExtensible;
    final boolean mExtended;
    final boolean mIndexEncoded;

    PerTraceChoice(int index, boolean extensible, boolean extended, boolean indexEncoded)
    {
        mIndex = index;
        mExtensible = extensible;
        mExtended = extended;
        mIndexEncoded = indexEncoded;
    }
}
