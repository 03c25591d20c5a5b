/*
 * Prints trace events to standard output as indented lines. A start event for the top-level value,
 * a field or an element prints a line at the current depth and then deepens it by one. An end
 * event steps back one level, never below zero. Contents lines print at the current depth, and an
 * error prints at column zero. open resets the depth and close flushes the output.
 */
package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;

import java.io.PrintWriter;

/**
 * Prints the JSON trace: a line per value with its field name or element index, declared type
 * and built-in type, contents lines below it, and the nesting shown by indentation.
 */
public class JsonTracer implements Tracer {

    /**
     * With autoflush on, each println reaches standard output at once.
     */
    private final PrintWriter mOut = new PrintWriter(System.out, true);
    private int mLevel = 0;

    public JsonTracer() {
    }

    /**
     * Contents lines are not cut.
     */
    public int getTruncationLimit() {
        return 0;
    }

    public void open() {
        mLevel = 0;
    }

    public void close() {
        mOut.flush();
    }

    public void trace(TraceEvent event) {
        if (event instanceof JsonTraceBeginPDV) {
            JsonTraceBeginPDV t = (JsonTraceBeginPDV) event;
            begin(null, t.mTypeName, t.mBuiltinName);
        } else if (event instanceof JsonTraceField) {
            JsonTraceField t = (JsonTraceField) event;
            begin(t.mName, t.mTypeName, t.mBuiltinName);
        } else if (event instanceof JsonTraceElement) {
            JsonTraceElement t = (JsonTraceElement) event;
            // Element 3 is labelled "[3]".
            begin("[" + t.mIndex + "]", t.mTypeName, t.mBuiltinName);
        } else if (event instanceof JsonTraceEndItem || event instanceof JsonTraceEndPDV) {
            // An end event without a matching start keeps the depth at zero.
            if (mLevel > 0) {
                mLevel--;
            }
        } else if (event instanceof JsonTraceContents) {
            print(indent().append(((JsonTraceContents) event).mText));
        } else if (event instanceof JsonTraceException) {
            // String.valueOf prints "null" for a missing exception.
            print(new StringBuilder(String.valueOf(((JsonTraceException) event).mException)));
        }
    }

    private void begin(String name, String typeName, String builtinName) {
        StringBuilder sb = indent();
        if (name != null) {
            sb.append(name).append(' ');
        }
        if (typeName != null) {
            sb.append(typeName).append(' ');
        }
        // At depth 1, name "id", no type name and built-in "INTEGER", this gives "  id INTEGER".
        print(sb.append(builtinName));
        mLevel++;
    }

    private StringBuilder indent() {
        StringBuilder sb = new StringBuilder();
        // Two spaces per level.
        for (int i = 0; i < mLevel; i++) {
            sb.append("  ");
        }
        return sb;
    }

    private void print(StringBuilder line) {
        mOut.println(line);
    }
}
