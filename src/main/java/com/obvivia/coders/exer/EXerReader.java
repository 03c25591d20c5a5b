package com.obvivia.coders.exer;

import com.obvivia.coders.xer.XerReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the characters of an E-XER encoding (UTF-8) for the tokenizer. One position can be
 * saved and gone back to, so the tokenizer can look ahead.
 */
class EXerReader
{
    private final InputStream mIn;
    private int[] mChars = new int[256];
    private int mCount = 0;     // characters decoded so far
    private int mPos = 0;       // next character to read
    private int mSaved = -1;
    private boolean mEOF = false;

    EXerReader(InputStream in)
    {
        mIn = in;
    }

    /**
     * The next character (a Unicode code point), or -1 at the end of the input.
     */
    int getChar() throws IOException
    {
        if (mPos == mCount && !fill())
            return -1;
        int c = mChars[mPos++];
        // the buffer is dropped once nothing can go back to it
        if (mSaved < 0 && mPos == mCount) {
            mPos = 0;
            mCount = 0;
        }
        return c;
    }

    void savePos()
    {
        mSaved = mPos;
    }

    void restorePos()
    {
        if (mSaved >= 0)
            mPos = mSaved;
        mSaved = -1;
    }

    // decodes one more UTF-8 character into the buffer
    private boolean fill() throws IOException
    {
        if (mEOF)
            return false;
        int c = XerReader.readUtf8(mIn);
        if (c < 0) {
            mEOF = true;
            return false;
        }
        if (mCount == mChars.length) {
            int[] n = new int[mChars.length * 2];
            System.arraycopy(mChars, 0, n, 0, mCount);
            mChars = n;
        }
        mChars[mCount++] = c;
        return true;
    }
}
