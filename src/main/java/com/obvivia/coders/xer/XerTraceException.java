package com.obvivia.coders.xer;

import com.obvivia.coders.TraceEvent;

/**
 * The failure that ended an encoding or decoding.
 */
public class XerTraceException extends TraceEvent {
    final Exception mException;

    public XerTraceException(Exception exception) {
        mException = exception;
    }
}
