package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * Name of the field or alternative whose value comes next.
 */
public class BerTraceField extends TraceEvent {
    final String mName;

    public BerTraceField(String name) {
        mName = name;
    }
}
