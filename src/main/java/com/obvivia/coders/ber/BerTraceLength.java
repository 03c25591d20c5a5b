package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * Length octets; a negative length stands for the indefinite form.
 */
public class BerTraceLength extends TraceEvent {

    final long mLength;

    public BerTraceLength(long length) {
        mLength = length;
    }
}
