package com.obvivia.coders;

/**
 * Receives the trace events a coder emits while it encodes or decodes with debugging enabled.
 */
public interface Tracer {

    /**
     * Called before the first event of an encoding or decoding.
     */
    void open();

    void trace(TraceEvent event);

    /**
     * Called after the last event of an encoding or decoding.
     */
    void close();

    /**
     * Longest string shown in contents traces; 0 for no limit.
     */
    int getTruncationLimit();
}
