package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * The error that ended an encoding or decoding.
 */
public class OerTraceException extends TraceEvent
{
    final Exception mException;

    public OerTraceException(Exception exception)
    {
        mException = exception;
    }
}
