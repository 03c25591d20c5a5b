package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * The value of a primitive, as text.
 */
final class PerTraceContents extends TraceEvent
{
    final String mText;

    PerTraceContents(String text)
    {
        mText = text;
    }
}
