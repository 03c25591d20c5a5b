package com.obvivia.coders.xer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the characters of an XER encoding (UTF-8) one at a time. Every character read stays
 * buffered, so the tokenizer can go back to an earlier position (to look ahead at markup) and an
 * open type can take the text of its value.
 */
public class XerReader {

    private final InputStream mIn;
    private int[] mChars = new int[256];
    private int mCount = 0;     // characters decoded so far
    private int mPos = 0;       // next character to read
    private int mMark = 0;
    private boolean mEOF = false;
    private int mTokenStart = 0;  // where the last token began

    public XerReader(InputStream in) {
        mIn = in;
    }

    /**
     * The next character (a Unicode code point), or -1 at the end of the input.
     */
    public int read() throws IOException {
        int c = peek();
        if (c >= 0)
            mPos++;
        return c;
    }

    /**
     * The next character without reading it, or -1 at the end of the input.
     */
    public int peek() throws IOException {
        if (mPos == mCount && !fill())
            return -1;
        return mChars[mPos];
    }

    int getPos() {
        return mPos;
    }

    void setPos(int pos) {
        mPos = pos;
    }

    int getTokenStart() {
        return mTokenStart;
    }

    void setTokenStart(int pos) {
        mTokenStart = pos;
    }

    /**
     * Remembers the present position.
     */
    public void setMark() {
        mMark = mPos;
    }

    public int getMark() {
        return mMark;
    }

    /**
     * The characters read between two positions.
     */
    String getText(int from, int to) {
        StringBuilder sb = new StringBuilder(to - from);
        for (int i = from; i < to; i++)
            sb.appendCodePoint(mChars[i]);
        return sb.toString();
    }

    // decodes one more UTF-8 character into the buffer
    private boolean fill() throws IOException {
        if (mEOF)
            return false;
        int c = readUtf8(mIn);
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

    /**
     * Decodes one UTF-8 character of in: its code point, or -1 at the end of the input.
     */
    public static int readUtf8(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0)
            return -1;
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
            b = in.read();
            if (b < 0 || (b & 0xC0) != 0x80)
                throw new IOException("invalid UTF-8 sequence");
            c = (c << 6) | (b & 0x3F);
        }
        return c;
    }
}
