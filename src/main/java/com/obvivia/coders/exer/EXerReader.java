package com.obvivia.coders.exer;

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
        int b = mIn.read();
        if (b < 0) {
            mEOF = true;
            return false;
        }
        int c, more;
        if (b < 0x80) {
            c = b;
            more = 0;
        } else if ((b & 0xE0) == 0xC0) {
            c = b & 0x1F;
            more = 1;
        } else if ((b & 0xF0) == 0xE0) {
            c = b & 0x0F;
            more = 2;
        } else if ((b & 0xF8) == 0xF0) {
            c = b & 0x07;
            more = 3;
        } else {
            throw new IOException("invalid UTF-8 octet 0x" + Integer.toHexString(b));
        }
        while (more-- > 0) {
            b = mIn.read();
            if (b < 0 || (b & 0xC0) != 0x80)
                throw new IOException("invalid UTF-8 sequence");
            c = (c << 6) | (b & 0x3F);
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
