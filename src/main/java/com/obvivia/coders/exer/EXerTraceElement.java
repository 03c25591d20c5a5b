package com.obvivia.coders.exer;

import com.obvivia.coders.TraceEvent;

/**
 * Index of the element of a SEQUENCE OF or SET OF whose value comes next.
 */
class EXerTraceElement extends TraceEvent
{
    final int mIndex;

    EXerTraceElement(int index)
    {
        mIndex = index;
    }
}
