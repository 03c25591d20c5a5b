package com.obvivia.coders.oer;

import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a value that OER wraps as an open type (an extension addition, an extension
 * alternative): the length determinant is read from the parent on the first access, reads stop
 * at the end of the wrapped octets, and complete() skips what the value left unread so that the
 * stream is ready for the next wrapped value.
 */
public class NestedInputStream extends InputStream
{
    private final OerCoder mCoder;
    private final InputStream mParent;
    private int mLength = -1;
    private int mRemaining = 0;

    public NestedInputStream(OerCoder coder, InputStream parent)
    {
        mCoder = coder;
        mParent = parent;
    }

    private void begin() throws IOException
    {
        if (mLength >= 0)
            return;
        try
        {
            mLength = mCoder.decodeLength(mParent);
        }
        catch (DecoderException e)
        {
            if (e.getDescriptor() == ExceptionDescriptor._more_input)
                throw new EOFException("end of input in the length of an open type");
            throw new IOException(e.toString(), e);
        }
        mRemaining = mLength;
    }

    public int read() throws IOException
    {
        begin();
        if (mRemaining == 0)
            return -1;
        int b = mParent.read();
        if (b >= 0)
            mRemaining--;
        return b;
    }

    public int read(byte[] b, int off, int len) throws IOException
    {
        begin();
        if (len == 0)
            return 0;
        if (mRemaining == 0)
            return -1;
        int n = mParent.read(b, off, Math.min(len, mRemaining));
        if (n > 0)
            mRemaining -= n;
        return n;
    }

    public int available() throws IOException
    {
        if (mLength < 0)
            return mParent.available();
        return Math.min(mRemaining, mParent.available());
    }

    /**
     * Bits of the wrapped value read so far.
     */
    public int bitsRead()
    {
        return (mLength < 0) ? 0 : (mLength - mRemaining) << 3;
    }

    /**
     * Skips the unread rest of the wrapped value; returns the number of bits skipped.
     */
    public int complete() throws IOException
    {
        begin();
        int skipped = mRemaining << 3;
        while (mRemaining > 0)
        {
            if (mParent.read() < 0)
                throw new EOFException("end of input inside an open type");
            mRemaining--;
        }
        mLength = -1;
        return skipped;
    }

    /**
     * Forgets the wrapped value in progress; the parent stays open.
     */
    public void close()
    {
        mLength = -1;
        mRemaining = 0;
    }
}
