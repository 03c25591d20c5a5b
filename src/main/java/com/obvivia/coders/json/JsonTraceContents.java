package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;

/**
 * A line of text about the contents of the current value.
 */
public class JsonTraceContents extends TraceEvent {

    final String mText;

    public JsonTraceContents(String text) {
        mText = text;
    }
}
