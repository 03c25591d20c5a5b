package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * The preamble of a list: the number of elements (of this fragment), the fragment number,
 * extensibility and whether the count is variable.
 */
final class PerTraceContainer extends TraceEvent
{
    final int mCount;
    final int mFragment;
    final boolean mExtensible;
    final boolean mExtended;
    final boolean mVariable;

    PerTraceContainer(int count, int fragment, boolean extensible, boolean extended, boolean variable)
    {
        mCount = count;
        mFragment = fragment;
        mExtensible = extensible;
        mExtended = extended;
        mVariable = variable;
    }
}
