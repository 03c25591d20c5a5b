/*
 * Writes to a byte stream most-significant bit first, letting callers emit single bits, runs of up
 * to 32 bits, or whole octets at any bit offset. Bits collect in mAccumulator at mBitPosition,
 * where 0 means aligned and empty. Each time eight bits are set, the octet goes out through
 * writeOctet, and whole aligned byte arrays go through writeOctets; subclasses such as
 * FragmentedOutputStream override these two methods to redirect output. flush and close only pad
 * to the next octet boundary, and mOctetsWritten together with mBitPosition gives the count
 * bitsWritten reports.
 */
package com.obvivia.coders.per;

import java.io.IOException;
import java.io.OutputStream;

public class OutputBitStream extends OutputStream
{

    public void writeBit(boolean bitValue) throws IOException
    {
        if(bitValue)
            mAccumulator |= 128 >> mBitPosition;
        mBitPosition++;
        if(mBitPosition > 7)
        {
            writeOctet(mAccumulator);
            mAccumulator = 0;
            mBitPosition = 0;
        }
    }

    public void writeBits(int bitValues, int numBits) throws IOException, IllegalArgumentException
    {
        if(numBits > 32 || numBits < 0)
            throw new IllegalArgumentException("Argument " + numBits + " is out of range");
        if(numBits > 0)
        {
            int spaceInAccumulator = 8 - mBitPosition;
            int mask = 255 >> mBitPosition;
            if(numBits <= spaceInAccumulator)
            {
                // The bits are shifted to sit right after the used ones; the mask keeps only free
                // positions, so bits of bitValues above numBits drop out.
                mAccumulator |= bitValues << spaceInAccumulator - numBits & mask;
                mBitPosition += numBits;
                if(mBitPosition > 7)
                {
                    writeOctet(mAccumulator);
                    mAccumulator = 0;
                    mBitPosition = 0;
                }
            } else
            {
                // E.g. position 5 and 7 bits: the top 3 complete this octet, no whole octet
                // follows, and the low 4 start the accumulator at position 4.
                mAccumulator |= bitValues >> numBits - spaceInAccumulator & mask;
                writeOctet(mAccumulator);
                int bitsLeft = numBits - spaceInAccumulator;
                while(bitsLeft > 7) 
                {
                    bitsLeft -= 8;
                    writeOctet(bitValues >> bitsLeft);
                }
                if(bitsLeft > 0)
                    mAccumulator = bitValues << 8 - bitsLeft;
                else
                    mAccumulator = 0;
                mBitPosition = bitsLeft;
            }
        }
    }

    public void write(int b) throws IOException
    {
        if(mBitPosition == 0)
        {
            writeOctet(b);
        } else
        {
            int tmp = b & 255;
            // Unaligned, the top bits of b fill the current octet and its low bits start the next,
            // so the bit offset does not change.
            mAccumulator |= tmp >> mBitPosition;
            writeOctet(mAccumulator);
            mAccumulator = tmp << 8 - mBitPosition;
        }
    }

    public void write(byte data[], int start, int length) throws IOException
    {
        if(data == null)
            throw new NullPointerException("Data buffer is null");
        if(start < 0 || length < 0 || length > data.length - start)
            throw new IndexOutOfBoundsException("Number of bits to write and/or offset are illegal");
        if(length > 0)
        {
            if(mBitPosition == 0)
            {
                writeOctets(data, start, length);
            } else
            {
                int shiftLeft = mBitPosition;
                int shiftRight = 8 - mBitPosition;
                for(int i = 0; i < length; i++)
                {
                    int tmp = data[start + i] & 255;
                    mAccumulator |= tmp >> shiftLeft;
                    writeOctet(mAccumulator);
                    mAccumulator = tmp << shiftRight;
                }

            }
        }
    }

    public void flush() throws IOException
    {
        // Padding completes the partial octet with its unused low bits, which are zero; the
        // underlying stream itself is not flushed.
        writePaddingBits();
    }

    public void close() throws IOException
    {
        flush();
        out = null;
    }

    protected OutputBitStream()
    {
        mAccumulator = 0;
        mBitPosition = 0;
        out = null;
        mOctetsWritten = 0;
    }

    /**
     * Resets the counters so bitsWritten starts from 0 for the new stream.
     */
    protected OutputBitStream open(OutputStream outstream) throws NullPointerException
    {
        if(outstream == null)
        {
            throw new NullPointerException("The constructor requires non null OuputStream parameter");
        } else
        {
            out = outstream;
            mBitPosition = 0;
            mAccumulator = 0;
            mOctetsWritten = 0;
            return this;
        }
    }

    protected int writePaddingBits() throws IOException
    {
        int paddingBits;
        if(mBitPosition != 0)
        {
            paddingBits = 8 - mBitPosition;
            writeOctet(mAccumulator);
            mAccumulator = 0;
            mBitPosition = 0;
        }else
            paddingBits = 0;
        return paddingBits;
    }

    protected int bitsWritten()
    {
        return mOctetsWritten * 8 + mBitPosition;
    }

    protected void writeOctet(int b) throws IOException
    {
        out.write(b);
        mOctetsWritten++;
    }

    protected void writeOctets(byte data[], int start, int length) throws IOException
    {
        out.write(data, start, length);
        mOctetsWritten += length;
    }

    protected int unusedBits()
    {
        int calculatedBits = bitsWritten();
        // With nothing written yet a whole octet counts as free (8); otherwise e.g. 13 bits
        // written leaves 3 free, and an octet boundary leaves 0.
        if(calculatedBits != 0)
        {
            if(mBitPosition != 0)
                calculatedBits = 8 - mBitPosition;
            else
                calculatedBits = 0;
        }else
            calculatedBits = 8;
        return calculatedBits;
    }

    protected int mAccumulator;
    protected int mBitPosition;
    protected OutputStream out;
    protected int mOctetsWritten;
}
