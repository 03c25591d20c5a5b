package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * End of one segment of a value encoded in constructed form.
 */
public class BerTraceEndConstructed extends TraceEvent {

    public BerTraceEndConstructed() {
    }
}
