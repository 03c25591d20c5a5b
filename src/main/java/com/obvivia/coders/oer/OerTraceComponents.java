package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * Number of components of a SEQUENCE or SET (or of a SEQUENCE OF or SET OF) that are encoded.
 */
public class OerTraceComponents extends TraceEvent
{
    final int mCount;

    public OerTraceComponents(int count)
    {
        mCount = count;
    }
}
