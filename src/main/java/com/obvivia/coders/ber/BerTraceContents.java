package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * Contents of a primitive value, as text.
 */
public class BerTraceContents extends TraceEvent {

    final String mText;

    public BerTraceContents(String text) {
        mText = text;
    }

    public BerTraceContents(long value) {
        mText = Long.toString(value);
    }
}
