package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * End of a value.
 */
public class BerTraceEndType extends TraceEvent {

    public BerTraceEndType() {
    }
}
