package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * End of the top-level value.
 */
public class OerTraceEndPDV extends TraceEvent
{
    public OerTraceEndPDV()
    {
    }
}
