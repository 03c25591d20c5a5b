package com.obvivia.coders.exer;

import com.obvivia.coders.TraceEvent;

/**
 * Name of the field or alternative whose value comes next.
 */
class EXerTraceField extends TraceEvent
{
    final String mName;

    EXerTraceField(String name)
    {
        mName = name;
    }
}
