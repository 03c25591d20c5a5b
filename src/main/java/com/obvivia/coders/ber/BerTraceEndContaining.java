package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;
import com.obvivia.asn1.GenericCoder;

/**
 * End of a value contained in a bit or octet string, encoded by the given coder.
 */
public class BerTraceEndContaining extends TraceEvent {
    final GenericCoder mCoder;
    final boolean mContextHandling;

    public BerTraceEndContaining(GenericCoder coder, boolean contextHandling) {
        mCoder = coder;
        mContextHandling = contextHandling;
    }
}
