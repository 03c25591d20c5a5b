package com.obvivia.coders.xer;

import com.obvivia.coders.TraceEvent;

/**
 * Contents of a simple value, as text.
 */
public class XerTraceContents extends TraceEvent {
    final String mText;

    public XerTraceContents(String text) {
        mText = text;
    }
}
