package com.obvivia.coders.xer;

import com.obvivia.coders.TraceEvent;

/**
 * End of a value.
 */
public class XerTraceEndType extends TraceEvent {
    public XerTraceEndType() {
    }
}
