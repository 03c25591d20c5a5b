package com.obvivia.coders.exer;

import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.TraceEvent;

/**
 * Start of a value contained in a BIT STRING or OCTET STRING, coded by another coder.
 */
class EXerTraceBeginContaining extends TraceEvent
{
    final GenericCoder mCoder;

    EXerTraceBeginContaining(GenericCoder coder)
    {
        mCoder = coder;
    }
}
