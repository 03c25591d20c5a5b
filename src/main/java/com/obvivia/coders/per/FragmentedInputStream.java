package com.obvivia.coders.per;

import com.obvivia.coders.DecoderException;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads the octets of a length-prefixed, possibly fragmented octet string (an open type, an
 * extension addition, a not-known-multiplier string) as a bit stream of its own, so alignment
 * inside counts from its first octet. The first length determinant is read on the first read, and
 * complete() skips what is left and makes the stream ready for the next wrapped value.
 */
final class FragmentedInputStream extends InputBitStream
{
    private PerCoder mCoder;
    private InputBitStream mIn;
    private boolean mStarted;
    private boolean mMore;
    private int mRemaining;
    private int mLastLength;

    FragmentedInputStream(PerCoder coder, InputBitStream in)
    {
        if (coder == null || in == null)
            throw new NullPointerException("the constructor does not accept null argument(s)");
        mCoder = coder;
        mIn = in;
        restart();
    }

    private void restart()
    {
        mStarted = false;
        mMore = false;
        mRemaining = 0;
        mLastLength = -1;
        mBitPosition = 8;
        mAccumulator = 0;
        mOctetsRead = -1;
    }

    /**
     * Reads length determinants until an octet is available. Returns false at the end of the
     * wrapped octets.
     */
    private boolean fill() throws IOException
    {
        while (mRemaining == 0 && (!mStarted || mMore)) {
            try {
                mLastLength = mCoder.decodeLengthDeterminant(mIn, mLastLength);
            } catch (DecoderException e) {
                throw new IOException(e.toString());
            }
            mMore = mCoder.moreFragments();
            mRemaining = mLastLength;
            mStarted = true;
        }
        return mRemaining > 0;
    }

    protected int readOctet() throws IOException
    {
        if (!fill())
            throw new EOFException("Premature EOF");
        --mRemaining;
        ++mOctetsRead;
        return mIn.read();
    }

    protected void readOctets(byte data[], int start, int length) throws IOException
    {
        for (int i = 0; i < length; i++)
            data[start + i] = (byte)readOctet();
    }

    protected void skipOctets(long toSkip) throws IOException
    {
        for (long i = 0; i < toSkip; i++)
            readOctet();
    }

    /**
     * Skips the rest of the wrapped octets and returns how many bits were left unread, including
     * those of a partly read octet.
     */
    int complete() throws IOException
    {
        int unread = (mBitPosition <= 7) ? 8 - mBitPosition : 0;
        while (fill()) {
            unread += 8 * mRemaining;
            for (; mRemaining > 0; mRemaining--)
                mIn.read();
        }
        restart();
        return unread;
    }

    public void close() throws IOException
    {
        mBitPosition = 8;
        mAccumulator = 0;
        if (m_Fields != null) {
            m_Fields.clear();
            m_Fields = null;
        }
        m_ContentBits = null;
        mCoder = null;
        mIn = null;
    }
}
