package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

import java.io.StringWriter;

/**
 * Start of a value contained in a bit or octet string; the contained value's trace is gathered in the writer.
 */
public class BerTraceBeginContaining extends TraceEvent {
    final StringWriter mTrace;

    public BerTraceBeginContaining(StringWriter trace) {
        mTrace = trace;
    }
}
