package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * Contents of a primitive value, as text.
 */
public class OerTraceContents extends TraceEvent
{
    final String mText;

    public OerTraceContents(String text)
    {
        mText = text;
    }
}
