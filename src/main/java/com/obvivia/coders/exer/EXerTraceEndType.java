package com.obvivia.coders.exer;

import com.obvivia.coders.TraceEvent;

/**
 * End of a value.
 */
class EXerTraceEndType extends TraceEvent
{
    EXerTraceEndType()
    {
    }
}
