package com.obvivia.coders.exer;

import com.obvivia.coders.TraceEvent;

/**
 * The failure that ended an encoding or decoding.
 */
class EXerTraceException extends TraceEvent
{
    final Exception mException;

    EXerTraceException(Exception exception)
    {
        mException = exception;
    }
}
