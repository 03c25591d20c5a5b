package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * End of a component, an element or an unknown extension.
 */
final class PerTraceEndItem extends TraceEvent
{
    PerTraceEndItem()
    {
    }
}
