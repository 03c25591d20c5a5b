/*
 * Holds the text shown for a simple value, built from a string, a number, a boolean or any object.
 */
package com.obvivia.coders.exer;

import com.obvivia.coders.TraceEvent;

/**
 * Contents of a simple value, as text.
 */
class EXerTraceContents extends TraceEvent
{
    final String mText;

    EXerTraceContents(String text)
    {
        mText = text;
    }

    EXerTraceContents(long value)
    {
        mText = Long.toString(value);
    }

    EXerTraceContents(boolean value)
    {
        mText = value ? "TRUE" : "FALSE";
    }

    EXerTraceContents(Object value)
    {
        // String.valueOf turns a null object into the text "null".
        mText = String.valueOf(value);
    }
}
