/*
 * Turns trace events into printed lines. A begin event (PDU, field or element) prints any pending
 * line, starts a new one at the current indentation and deepens the nesting. Later size events
 * append to that same line. A contents event prints the pending line and then its text on a line
 * of its own. End events print the pending line and step the level back, and the PDU end resets
 * the level to 0. mLine and mLevel are the only state: open() clears them and close() prints what
 * is left.
 */
package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;

import java.io.PrintWriter;

/**
 * Prints the OER trace: one line per value with its field name or element index, its type and
 * the sizes of its encoding, the contents of primitive values on the line below, and the nesting
 * shown by indentation.
 */
public class OerTracer implements Tracer
{
    /**
     * Autoflush is on, so each println reaches System.out at once.
     */
    private final PrintWriter mOut = new PrintWriter(System.out, true);
    private int mLevel = 0;
    /**
     * This is the line being built for the current item, or null when nothing is pending; flush
     * sets it back to null so a line is printed only once.
     */
    private StringBuilder mLine = null;

    public OerTracer()
    {
    }

    /**
     * Contents are shown in full.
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
        if (event instanceof OerTraceBeginPDV)
        {
            OerTraceBeginPDV e = (OerTraceBeginPDV)event;
            begin(null, e.mTypeName, e.mBuiltinName);
        }
        else if (event instanceof OerTraceField)
        {
            OerTraceField e = (OerTraceField)event;
            begin(e.mName, e.mTypeName, e.mBuiltinName);
        }
        else if (event instanceof OerTraceElement)
        {
            OerTraceElement e = (OerTraceElement)event;
            begin("[" + e.mIndex + "]", e.mTypeName, e.mBuiltinName);
        }
        else if (event instanceof OerTraceCollection)
        {
            OerTraceCollection e = (OerTraceCollection)event;
            // Nothing is appended for a type that is not extensible.
            if (e.mExtensible)
                line().append(" extension bit = ").append(e.mExtensionPresent ? 1 : 0).append(';');
        }
        else if (event instanceof OerTraceComponents)
        {
            line().append(" components = ").append(((OerTraceComponents)event).mCount).append(';');
        }
        else if (event instanceof OerTracePrimitive)
        {
            OerTracePrimitive e = (OerTracePrimitive)event;
            // A three-octet value with a length determinant appends " length = 3 (length
            // encoded);" to the pending line.
            StringBuilder sb = line().append(" length = ").append(e.mLength);
            if (e.mUnusedBits != 0)
                sb.append(", unused bits = ").append(e.mUnusedBits);
            sb.append(e.mVariable ? " (length encoded)" : " (fixed)");
            if (e.mExtensible)
                sb.append(e.mExtended ? ", not in the extension root" : ", in the extension root");
            sb.append(';');
        }
        else if (event instanceof OerTraceContents)
        {
            // The pending line is printed first, so the contents appear below it, indented one
            // step deeper than that line because begin already raised the level.
            flush();
            StringBuilder sb = new StringBuilder();
            indent(sb);
            print(sb.append(((OerTraceContents)event).mText).toString());
        }
        else if (event instanceof OerTraceEndItem)
        {
            flush();
            // The guard keeps an unmatched end from driving the level below 0.
            if (mLevel > 0)
                mLevel--;
        }
        else if (event instanceof OerTraceEndPDV)
        {
            flush();
            // The level is reset instead of decremented, so items left without an end do not shift
            // the next PDU.
            mLevel = 0;
        }
        else if (event instanceof OerTraceException)
        {
            flush();
            // Printed without indentation; String.valueOf also prints a null exception as text.
            print(String.valueOf(((OerTraceException)event).mException));
        }
    }

    private void begin(String name, String typeName, String builtinName)
    {
        flush();
        mLine = new StringBuilder();
        // Indented with the level before the increment, so the PDU line has no indent, its fields
        // two spaces and their fields four.
        indent(mLine);
        if (name != null)
            mLine.append(name).append(' ');
        if (typeName != null)
            mLine.append(typeName).append(' ');
        mLine.append(builtinName).append(':');
        mLevel++;
    }

    private StringBuilder line()
    {
        // An event that appends without a begin, for example after contents have printed the line,
        // starts a fresh indented line.
        if (mLine == null)
        {
            mLine = new StringBuilder();
            indent(mLine);
        }
        return mLine;
    }

    private void flush()
    {
        if (mLine != null)
        {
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
        mOut.println(s);
    }
}
