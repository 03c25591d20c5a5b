package com.obvivia.coders.ber;

import com.obvivia.coders.TraceEvent;

/**
 * Identifier octets: the tag and whether the form is constructed.
 */
public class BerTraceTag extends TraceEvent {
    final short mTag;
    final boolean mConstructed;

    public BerTraceTag(short tag, boolean constructed) {
        mTag = tag;
        mConstructed = constructed;
    }
}
