package com.obvivia.coders.xer;

import com.obvivia.coders.TraceEvent;

/**
 * Name of the field or alternative whose value comes next.
 */
public class XerTraceField extends TraceEvent {
    final String mName;

    public XerTraceField(String name) {
        mName = name;
    }
}
