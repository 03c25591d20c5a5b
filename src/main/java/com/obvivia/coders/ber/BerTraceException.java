package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * The error that ended an encoding or decoding.
 */
public class BerTraceException extends TraceEvent {

    final Exception mException;

    public BerTraceException(Exception exception) {
        mException = exception;
    }
}
