package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Prints the BER trace, one line per value with its field name, type, tags and lengths, the
 * contents of primitive values on the line below, and the nesting shown by indentation.
 */
public class BerTracer implements Tracer {

    private PrintWriter mOut;
    private int mLevel = 0;
    private StringBuilder mLine = null;
    private String mField = null;
    private StringWriter mContaining = null;
    private int mTruncationLimit = 0;

    public BerTracer() {
        this(new PrintWriter(System.out, true));
    }

    public BerTracer(Writer out) {
        mOut = (out instanceof PrintWriter) ? (PrintWriter) out : new PrintWriter(out, true);
    }

    public void setWriter(Writer out) {
        mOut = (out instanceof PrintWriter) ? (PrintWriter) out : new PrintWriter(out, true);
    }

    public void setTruncationLimit(int limit) {
        mTruncationLimit = limit;
    }

    public int getTruncationLimit() {
        return mTruncationLimit;
    }

    public void open() {
        mLevel = 0;
        mLine = null;
        mField = null;
    }

    public void close() {
        flush();
        mOut.flush();
    }

    /**
     * Sends the trace of a coder that encodes or decodes a contained value into a string, which
     * this tracer prints, indented, where the contained value ends.
     */
    public StringWriter configureChildTracer(Tracer child, boolean contextHandling) {
        StringWriter sw = new StringWriter();
        if (child instanceof BerTracer) {
            BerTracer bt = (BerTracer) child;
            bt.setWriter(new PrintWriter(sw, true));
            bt.mTruncationLimit = mTruncationLimit;
        }
        return sw;
    }

    public void trace(TraceEvent event) {
        if (event instanceof BerTraceField) {
            flush();
            mField = ((BerTraceField) event).mName;
        } else if (event instanceof BerTraceElement) {
            flush();
            mField = "[" + ((BerTraceElement) event).mIndex + "]";
        } else if (event instanceof BerTraceBeginType) {
            BerTraceBeginType t = (BerTraceBeginType) event;
            flush();
            mLine = new StringBuilder();
            indent(mLine);
            if (mField != null)
                mLine.append(mField).append(' ');
            if (t.mTypeName != null)
                mLine.append(t.mTypeName).append(' ');
            mLine.append(t.mBuiltinName).append(':');
            mField = null;
            mLevel++;
        } else if (event instanceof BerTraceTag) {
            BerTraceTag t = (BerTraceTag) event;
            line().append(" tag = ").append(BerCoder.formatTag(t.mTag))
                  .append(t.mConstructed ? " constructed;" : " primitive;");
        } else if (event instanceof BerTraceLength) {
            long len = ((BerTraceLength) event).mLength;
            line().append(" length = ").append(len < 0 ? "indef." : Long.toString(len));
        } else if (event instanceof BerTraceContents) {
            flush();
            StringBuilder sb = new StringBuilder();
            indent(sb);
            print(sb.append(((BerTraceContents) event).mText).toString());
        } else if (event instanceof BerTraceEndType) {
            flush();
            if (mLevel > 0)
                mLevel--;
        } else if (event instanceof BerTraceBeginConstructed) {
            flush();
            mLevel++;
        } else if (event instanceof BerTraceEndConstructed) {
            flush();
            if (mLevel > 0)
                mLevel--;
        } else if (event instanceof BerTraceEOC) {
            flush();
            StringBuilder sb = new StringBuilder();
            indent(sb);
            print(sb.append("EOC").toString());
        } else if (event instanceof BerTraceException) {
            flush();
            print(String.valueOf(((BerTraceException) event).mException));
        } else if (event instanceof BerTraceBeginContaining) {
            flush();
            mContaining = ((BerTraceBeginContaining) event).mTrace;
        } else if (event instanceof BerTraceEndContaining) {
            flush();
            if (mContaining != null) {
                for (String l : mContaining.toString().split("\\r?\\n")) {
                    if (l.length() == 0)
                        continue;
                    StringBuilder sb = new StringBuilder();
                    indent(sb);
                    print(sb.append(l).toString());
                }
                mContaining = null;
            }
        } else if (event instanceof BerTraceEnd) {
            flush();
            mLevel = 0;
        }
    }

    private StringBuilder line() {
        if (mLine == null) {
            mLine = new StringBuilder();
            indent(mLine);
        }
        return mLine;
    }

    private void flush() {
        if (mLine != null) {
            print(mLine.toString());
            mLine = null;
        }
    }

    private void indent(StringBuilder sb) {
        for (int i = 0; i < mLevel; i++)
            sb.append("  ");
    }

    private void print(String s) {
        mOut.println(s);
    }
}
