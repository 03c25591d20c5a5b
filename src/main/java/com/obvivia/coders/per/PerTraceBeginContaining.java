package com.obvivia.coders.per;

import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.TraceEvent;

/**
 * Start of a value contained in a bit or octet string, coded by the given coder; decoding tells
 * the direction.
 */
final class PerTraceBeginContaining extends TraceEvent
{
    final GenericCoder mCoder;
    final boolean mDecoding;

    PerTraceBeginContaining(GenericCoder coder, boolean decoding)
    {
        mCoder = coder;
        mDecoding = decoding;
    }
}
