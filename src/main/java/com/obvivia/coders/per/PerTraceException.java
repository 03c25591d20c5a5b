/*
 * Carries the exception that ended an encoding or decoding to the tracer. The two constructors
 * accept only an EncoderException or a DecoderException, both stored as Exception.
 */
package com.obvivia.coders.per;

import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.TraceEvent;

/**
 * The error that ended an encoding or decoding.
 */
final class PerTraceException extends TraceEvent
{
    final Exception mException;

    PerTraceException(EncoderException exception)
    {
        mException = exception;
    }

    PerTraceException(DecoderException exception)
    {
        mException = exception;
    }
}
