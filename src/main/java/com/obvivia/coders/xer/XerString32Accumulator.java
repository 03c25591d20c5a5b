/*
 * Grows an int buffer as code points are appended and hands out a copy of the filled part; reset
 * reuses the same buffer.
 */
package com.obvivia.coders.xer;

/**
 * Collects the characters (code points) of a 32-bit string being decoded.
 */
class XerString32Accumulator {

    private int[] mChars = new int[64];
    private int mLength = 0;

    XerString32Accumulator() {
    }

    void reset() {
        mLength = 0;
    }

    void append(int c) {
        // Capacity doubles when full: the 65th append grows the buffer from 64 to 128.
        if (mLength == mChars.length) {
            int[] n = new int[mChars.length * 2];
            System.arraycopy(mChars, 0, n, 0, mLength);
            mChars = n;
        }
        mChars[mLength++] = c;
    }

    int[] toIntArray() {
        int[] r = new int[mLength];
        System.arraycopy(mChars, 0, r, 0, mLength);
        return r;
    }
}
