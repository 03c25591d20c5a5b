package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;

/**
 * The error that ended an encoding or decoding.
 */
public class JsonTraceException extends TraceEvent {

    final Exception mException;

    public JsonTraceException(Exception exception) {
        mException = exception;
    }
}
