package com.obvivia.coders.oer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Collects the encoding of a value that OER wraps as an open type (an extension addition, an
 * extension alternative): complete() writes it to the parent stream as a length determinant
 * followed by the octets (X.696 30), then the stream is ready for the next value.
 */
public class NestedOutputStream extends OutputStream
{
    private final OerCoder mCoder;
    private final OutputStream mParent;
    private final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();
    // Bits written straight to the parent since the last completion.
    private int mDirectBits = 0;

    public NestedOutputStream(OerCoder coder, OutputStream parent)
    {
        mCoder = coder;
        mParent = parent;
    }

    public void write(int b)
    {
        mBuffer.write(b);
    }

    public void write(byte[] b, int off, int len)
    {
        mBuffer.write(b, off, len);
    }

    public OutputStream getParent()
    {
        return mParent;
    }

    /**
     * Nothing has been written since the last completion.
     */
    public boolean isEmpty()
    {
        return mBuffer.size() == 0;
    }

    /**
     * Counts bits that were written to the parent directly, ahead of the wrapped encoding.
     */
    public void recordDirectWrite(int bits)
    {
        mDirectBits += bits;
    }

    /**
     * Writes the collected encoding to the parent, prefixed by its length; returns the number of
     * bits written to the parent for this value.
     */
    public int complete() throws IOException
    {
        int length = mBuffer.size();
        int bits = mCoder.encodeLength(length, mParent) + (length << 3) + mDirectBits;
        mBuffer.writeTo(mParent);
        mBuffer.reset();
        mDirectBits = 0;
        return bits;
    }

    /**
     * Drops what was not completed; the parent stays open.
     */
    public void close()
    {
        mBuffer.reset();
        mDirectBits = 0;
    }
}
