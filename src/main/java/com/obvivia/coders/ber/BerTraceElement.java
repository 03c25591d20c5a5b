package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * Index of the SEQUENCE OF or SET OF element whose value comes next.
 */
public class BerTraceElement extends TraceEvent {
    final int mIndex;

    public BerTraceElement(int index) {
        mIndex = index;
    }
}
