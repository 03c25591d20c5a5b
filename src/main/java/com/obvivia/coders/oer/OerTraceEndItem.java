package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * End of a component, alternative or element.
 */
public class OerTraceEndItem extends TraceEvent
{
    public OerTraceEndItem()
    {
    }
}
