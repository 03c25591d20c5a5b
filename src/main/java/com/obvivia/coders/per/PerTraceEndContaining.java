package com.obvivia.coders.per;

import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.TraceEvent;

/**
 * End of a value contained in a bit or octet string; encoding tells the direction.
 */
final class PerTraceEndContaining extends TraceEvent
{
    final GenericCoder mCoder;
    final boolean mEncoding;

    PerTraceEndContaining(GenericCoder coder, boolean encoding)
    {
        mCoder = coder;
        mEncoding = encoding;
    }
}
