package com.obvivia.coders;

/**
 * One step of a coder's trace: a tag, a length, contents, the start or end of a type and so on.
 * Each coder family has its own events and a tracer that knows how to print them.
 */
public abstract class TraceEvent {

    protected TraceEvent() {
    }
}
