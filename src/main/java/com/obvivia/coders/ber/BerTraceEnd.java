package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * End of an encoding or decoding.
 */
public class BerTraceEnd extends TraceEvent {

    public BerTraceEnd() {
    }
}
