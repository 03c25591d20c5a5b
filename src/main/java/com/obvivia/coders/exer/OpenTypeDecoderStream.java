package com.obvivia.coders.exer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads through another reader and keeps the characters read since the last reset, so that the
 * text of an element (an open type, a wildcard or a contained value) can be kept as its
 * encoding.
 */
class OpenTypeDecoderStream extends EXerReader
{
    private final EXerReader mIn;
    private int[] mSaved = new int[256];
    private int mLength = 0;
    private int mSavedLength = -1;

    OpenTypeDecoderStream(EXerReader in)
    {
        super(null);
        mIn = in;
    }

    int getChar() throws IOException
    {
        int c = mIn.getChar();
        if (c >= 0) {
            if (mLength == mSaved.length) {
                int[] n = new int[mSaved.length * 2];
                System.arraycopy(mSaved, 0, n, 0, mLength);
                mSaved = n;
            }
            mSaved[mLength++] = c;
        }
        return c;
    }

    void savePos()
    {
        mSavedLength = mLength;
        mIn.savePos();
    }

    void restorePos()
    {
        if (mSavedLength >= 0)
            mLength = mSavedLength;
        mSavedLength = -1;
        mIn.restorePos();
    }

    /**
     * Forgets the characters read so far.
     */
    void reset()
    {
        mLength = 0;
    }

    /**
     * The characters read since the last reset, in UTF-8.
     */
    byte[] getSavedBytes() throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(mLength);
        UTF8CharsWriter.writeUTF8(out, mSaved, mLength);
        return out.toByteArray();
    }
}
