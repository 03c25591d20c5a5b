package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * End-of-contents octets of an indefinite length.
 */
public class BerTraceEOC extends TraceEvent {

    public BerTraceEOC() {
    }
}
