/*
 * Prints trace events as indented text while a value is encoded or decoded. A field or element
 * event only stores a label in mField. The next begin event prints that label at the front of its
 * line, clears it and raises mLevel, which the matching end event lowers again. Contents lines and
 * containing lines are indented two spaces per level.
 */
package com.obvivia.coders.exer;

import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Prints the E-XER trace: one line per value with its field name, type and element name, the
 * contents of simple values on the line below, and the nesting shown by indentation.
 */
public class EXerTracer implements Tracer
{
    private PrintWriter mOut;
    private int mLevel = 0;
    /**
     * Label of the next value, either a field name or an index such as "[2]"; null when the value
     * has none.
     */
    private String mField = null;
    private int mTruncationLimit = 0;

    public EXerTracer()
    {
        this(new PrintWriter(System.out, true));
    }

    public EXerTracer(Writer out)
    {
        mOut = (out instanceof PrintWriter) ? (PrintWriter) out : new PrintWriter(out, true);
    }

    public void setTruncationLimit(int limit)
    {
        mTruncationLimit = limit;
    }

    public int getTruncationLimit()
    {
        return mTruncationLimit;
    }

    public void open()
    {
        // Clears state left by an earlier trace, such as a level that never came back to zero.
        mLevel = 0;
        mField = null;
    }

    public void close()
    {
        mOut.flush();
    }

    public void trace(TraceEvent event)
    {
        if (event instanceof EXerTraceField) {
            mField = ((EXerTraceField) event).mName;
        } else if (event instanceof EXerTraceElement) {
            mField = "[" + ((EXerTraceElement) event).mIndex + "]";
        } else if (event instanceof EXerTraceBeginType) {
            EXerTraceBeginType t = (EXerTraceBeginType) event;
            StringBuilder sb = indent();
            if (mField != null)
                sb.append(mField).append(' ');
            if (t.mTypeName != null)
                sb.append(t.mTypeName).append(' ');
            sb.append(t.mBuiltinName);
            // For example, field "a", type "T", built-in "SEQUENCE" and element "e" at level 1
            // print as "  a T SEQUENCE <e>".
            if (t.mName != null)
                sb.append(" <").append(t.mName).append('>');
            mOut.println(sb);
            mField = null;
            mLevel++;
        } else if (event instanceof EXerTraceEndType) {
            // The check keeps the level from going negative when end events outnumber begin
            // events.
            if (mLevel > 0)
                mLevel--;
        } else if (event instanceof EXerTraceContents) {
            mOut.println(indent().append(((EXerTraceContents) event).mText));
        } else if (event instanceof EXerTraceBeginContaining) {
            mOut.println(indent().append("CONTAINING (").append(((EXerTraceBeginContaining) event).mCoder).append(')'));
            mLevel++;
        } else if (event instanceof EXerTraceEndContaining) {
            if (mLevel > 0)
                mLevel--;
        } else if (event instanceof EXerTraceException) {
            // Exceptions are printed without indentation.
            mOut.println(String.valueOf(((EXerTraceException) event).mException));
        }
    }

    private StringBuilder indent()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mLevel; i++)
            sb.append("  ");
        return sb;
    }
}
