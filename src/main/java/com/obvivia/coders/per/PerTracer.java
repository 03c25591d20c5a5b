/*
 * Turns PER trace events into indented text on standard output. Events that open an item start a
 * line and deepen the nesting level, and preamble events append to that pending line. Contents and
 * the start of a contained value print their own line, while end events flush the pending line and
 * step back out. The shared state is the pending line in mLine and the depth in mLevel: open
 * resets both, and close prints any line still pending.
 */
package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;

import java.io.PrintWriter;

/**
 * Default PER tracer: prints the value tree, one line per item with its preamble and one per
 * contents, indented by nesting level.
 */
public class PerTracer implements Tracer
{
    private PrintWriter mOut;
    private int mLevel = 0;
    /**
     * The pending line that preamble events extend; null means nothing is waiting to be printed.
     */
    private StringBuilder mLine = null;

    public PerTracer()
    {
        mOut = new PrintWriter(System.out, true);
    }

    /**
     * Contents are traced in full.
     */
    public int getTruncationLimit()
    {
        return 0;
    }

    public void open()
    {
        mLevel = 0;
        mLine = null;
    }

    public void close()
    {
        flush();
        mOut.flush();
    }

    public void trace(TraceEvent event)
    {
        if (event instanceof PerTraceBeginPDV) {
            PerTraceBeginPDV t = (PerTraceBeginPDV)event;
            begin("PDV:", t.mTypeName, t.mBuiltinName);
        } else if (event instanceof PerTraceField) {
            PerTraceField t = (PerTraceField)event;
            begin(t.mName, t.mTypeName, t.mBuiltinName);
        } else if (event instanceof PerTraceElement) {
            PerTraceElement t = (PerTraceElement)event;
            begin("[" + t.mIndex + "]", t.mTypeName, t.mBuiltinName);
        } else if (event instanceof PerTraceEndItem) {
            end();
        } else if (event instanceof PerTraceEndPDV) {
            // Any remaining depth is dropped, so the closing line starts at the left margin.
            flush();
            mLevel = 0;
            print("PDV ends, " + ((PerTraceEndPDV)event).mBits + " bits");
        } else if (event instanceof PerTracePrimitive) {
            PerTracePrimitive t = (PerTracePrimitive)event;
            // This appends to the line its item opened. A field named count of built-in INTEGER at
            // level 1, followed by an 8-bit fixed primitive, reads "  count INTEGER: fixed length
            // = 8 bits".
            StringBuilder sb = line();
            extension(sb, t.mExtensible, t.mExtended);
            sb.append(t.mLengthNoted ? " length = " : " fixed length = ").append(t.mBits).append(" bits");
            if (t.mFragment > 0)
                sb.append(", fragment #").append(t.mFragment);
        } else if (event instanceof PerTraceContainer) {
            PerTraceContainer t = (PerTraceContainer)event;
            StringBuilder sb = line();
            extension(sb, t.mExtensible, t.mExtended);
            sb.append(t.mVariable ? " count = " : " fixed count = ").append(t.mCount);
            if (t.mFragment > 0)
                sb.append(", fragment #").append(t.mFragment);
        } else if (event instanceof PerTraceChoice) {
            PerTraceChoice t = (PerTraceChoice)event;
            StringBuilder sb = line();
            extension(sb, t.mExtensible, t.mExtended);
            sb.append(" index = ").append(t.mIndex);
            if (!t.mIndexEncoded)
                sb.append(" (not encoded)");
        } else if (event instanceof PerTraceCollection) {
            PerTraceCollection t = (PerTraceCollection)event;
            extension(line(), t.mExtensible, t.mHasExtensions);
        } else if (event instanceof PerTraceComponents) {
            line().append(" components = ").append(((PerTraceComponents)event).mCount);
        } else if (event instanceof PerTraceContents) {
            // Contents always go on their own line, at the level that begin already deepened, so
            // the value 5 of that field prints as "    5" beneath it.
            flush();
            StringBuilder sb = new StringBuilder();
            indent(sb);
            print(sb.append(((PerTraceContents)event).mText).toString());
        } else if (event instanceof PerTraceBeginContaining) {
            flush();
            StringBuilder sb = new StringBuilder();
            indent(sb);
            sb.append("contained value (").append(((PerTraceBeginContaining)event).mCoder);
            print(sb.append("):").toString());
            // The contained value nests one level deeper until PerTraceEndContaining calls end.
            mLevel++;
        } else if (event instanceof PerTraceEndContaining) {
            end();
        } else if (event instanceof PerTraceException) {
            // The exception prints at the left margin with no indent, after any pending line.
            flush();
            print(String.valueOf(((PerTraceException)event).mException));
        }
    }

    private void begin(String name, String typeName, String builtinName)
    {
        flush();
        StringBuilder sb = line();
        sb.append(name);
        if (typeName != null)
            sb.append(' ').append(typeName);
        sb.append(' ').append(builtinName).append(':');
        // The level rises only after line() has indented the new line. The item's own line
        // therefore stays at its parent's depth, and its contents go one level deeper.
        mLevel++;
    }

    private void end()
    {
        flush();
        // This guard keeps an unmatched end from driving the level negative.
        if (mLevel > 0)
            mLevel--;
    }

    private static void extension(StringBuilder sb, boolean extensible, boolean extended)
    {
        if (extensible)
            sb.append(extended ? " extension bit = 1;" : " extension bit = 0;");
    }

    private StringBuilder line()
    {
        // The line is created and indented on first use, so a preamble with no opening item still
        // starts at the current depth.
        if (mLine == null) {
            mLine = new StringBuilder();
            indent(mLine);
        }
        return mLine;
    }

    private void flush()
    {
        if (mLine != null) {
            print(mLine.toString());
            mLine = null;
        }
    }

    private void indent(StringBuilder sb)
    {
        for (int i = 0; i < mLevel; i++)
            sb.append("  ");
    }

    private void print(String s)
    {
        // The writer was built with auto-flush, so println pushes each line out at once.
        mOut.println(s);
    }
}
