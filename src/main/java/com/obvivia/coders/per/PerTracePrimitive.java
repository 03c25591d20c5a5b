package com.obvivia.coders.per;

import com.obvivia.coders.TraceEvent;

/**
 * The preamble of a primitive: its size in bits, its fragment number (0 when not fragmented),
 * whether its type is extensible and the value lies outside the root, and whether the length is
 * noted (false for a fixed size or width).
 */
final class PerTracePrimitive extends TraceEvent
{
    final long mBits;
    final int mFragment;
    final boolean mExtensible;
    final boolean mExtended;
    final boolean mLengthNoted;

    PerTracePrimitive(long bits, int fragment, boolean extensible, boolean extended, boolean lengthNoted)
    {
        mBits = bits;
        mFragment = fragment;
        mExtensible = extensible;
        mExtended = extended;
        mLengthNoted = lengthNoted;
    }
}
