package com.obvivia.coders.exer;

import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.TraceEvent;

/**
 * End of a value contained in a BIT STRING or OCTET STRING.
 */
class EXerTraceEndContaining extends TraceEvent
{
    final GenericCoder mCoder;

    EXerTraceEndContaining(GenericCoder coder)
    {
        mCoder = coder;
    }
}
