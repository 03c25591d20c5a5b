package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * Start of one segment of a value encoded in constructed form.
 */
public class BerTraceBeginConstructed extends TraceEvent {

    public BerTraceBeginConstructed() {
    }
}
