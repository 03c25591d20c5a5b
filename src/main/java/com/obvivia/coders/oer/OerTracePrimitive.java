package com.obvivia.coders.oer;

import com.obvivia.coders.TraceEvent;

/**
 * Size of a primitive encoding: its length in octets, the unused bits of its last octet (BIT
 * STRING), whether its type's constraint is extensible and the value lies outside the root, and
 * whether a length determinant (or length octet) precedes the contents.
 */
public class OerTracePrimitive extends TraceEvent
{
    final int mLength;
    final int mUnusedBits;
    final boolean mExtensible;
    final boolean mExtended;
    final boolean mVariable;

    public OerTracePrimitive(int length, int unusedBits, boolean extensible, boolean extended,
        boolean variable)
    {
        mLength = length;
        mUnusedBits = unusedBits;
        mExtensible = extensible;
        mExtended = extended;
        mVariable = variable;
    }
}
