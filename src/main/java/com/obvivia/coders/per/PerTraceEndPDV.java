package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * End of the top-level value, with the number of bits it took.
 */
final class PerTraceEndPDV extends TraceEvent
{
    final long mBits;

    PerTraceEndPDV(long bits)
    {
        mBits = bits;
    }
}
