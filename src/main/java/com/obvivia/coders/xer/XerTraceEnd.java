package com.obvivia.coders.xer;

import com.obvivia.coders.TraceEvent;

/**
 * End of an encoding or decoding.
 */
public class XerTraceEnd extends TraceEvent {
    public XerTraceEnd() {
    }
}
