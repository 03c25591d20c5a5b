/*
 * Handles NULL, whose element has no contents. Encode writes nothing and decode reads nothing and
 * returns the value unchanged; each only adds a trace record when tracing is on.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.TypeInfo;

/**
 * NULL: an element with no contents.
 */
final class XerNull extends XerPrimitive {
    static final XerNull c_primitive = new XerNull();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer) {
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents("NULL"));
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader) {
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents("NULL"));
        return data;
    }
}
