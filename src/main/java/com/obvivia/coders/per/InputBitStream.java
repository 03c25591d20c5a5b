/*
 * Reads a byte stream most-significant bit first, so callers can take single bits, runs of up to
 * 32 bits, or whole octets at any bit offset. The current octet sits in mAccumulator, and
 * mBitPosition counts how many of its bits are used. The value 8 means the octet is exhausted and
 * the next read fetches a fresh one through readOctet, which also counts octets so that bitsRead
 * can give the absolute bit offset. After enablePositions, a stack of PerBitField records lets a
 * decoder mark nested field spans by bit offset and cut alignment padding and length-determinant
 * bits out of them.
 */
package com.obvivia.coders.per;

import com.obvivia.coders.BitField;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

public class InputBitStream extends InputStream
{

    public boolean readBit() throws IOException
    {
        if(mBitPosition > 7)
        {
            mAccumulator = readOctet();
            mBitPosition = 0;
        }
        // Bits are taken most significant first: at position 2 the mask is 128 >> 2, i.e. 32.
        boolean reval = (mAccumulator & 128 >> mBitPosition) != 0;
        mBitPosition++;
        return reval;
    }

    public int readBits(int numBits) throws IOException
    {
        if(numBits > 32 || numBits < 0)
            throw new IllegalArgumentException("Argument " + numBits + " is out of range");
        int reval = 0;
        if(numBits > 0)
        {
            if(mBitPosition > 7)
            {
                mAccumulator = readOctet();
                mBitPosition = 0;
            }
            int remainingBits = 8 - mBitPosition;
            if(numBits <= remainingBits)
            {
                // E.g. position 2 and 3 bits: the octet is shifted right by 3 and masked with 7,
                // giving its third to fifth bits from the top.
                reval = mAccumulator >> remainingBits - numBits & 255 >> 8 - numBits;
                mBitPosition += numBits;
            } else
            {
                // Otherwise the unread low bits of the current octet come first, then whole
                // octets, then the top bits of one more octet, which becomes the new accumulator.
                reval = mAccumulator & (255 >> mBitPosition);
                int bitsLeft;
                for(bitsLeft = numBits - remainingBits; bitsLeft > 7; bitsLeft -= 8)
                    reval = reval << 8 | readOctet();

                if(bitsLeft > 0)
                {
                    mAccumulator = readOctet();
                    reval = reval << bitsLeft | mAccumulator >> 8 - bitsLeft;
                    mBitPosition = bitsLeft;
                } else
                {
                    mBitPosition = 8;
                }
            }
        }
        return reval;
    }

    public int read() throws IOException
    {
        if(mBitPosition > 7)
            return readOctet();
        // Unaligned, the low bits of the current octet are joined with the high bits of the next
        // one; the position stays the same, now inside the new octet.
        int reval = mAccumulator << mBitPosition;
        mAccumulator = readOctet();
        reval |= mAccumulator >> 8 - mBitPosition;
        return reval & 255;
    }

    public int read(byte data[], int start, int length) throws IOException
    {
        if(data == null)
            throw new NullPointerException("Data buffer is null");
        if(start < 0 || length < 0 || length > data.length - start)
            throw new IndexOutOfBoundsException("Number of bits to read and/or offset are illegal");
        if(mBitPosition > 7)
        {
            if(length > 0)
                readOctets(data, start, length);
        } else
        {
            int shiftLeft = mBitPosition;
            int shiftRight = 8 - mBitPosition;
            for(int i = 0; i < length; i++)
            {
                int head = mAccumulator << shiftLeft;
                mAccumulator = readOctet();
                data[start + i] = (byte)(head | mAccumulator >> shiftRight);
            }

        }
        return length;
    }

    public long skip(long numBits) throws IOException
    {
        if(numBits < 0L)
            throw new IllegalArgumentException("Negative number of bits to skip is invalid");
        // The count is applied as octets: unaligned, numBits - 1 octets are skipped and the next
        // is loaded, so the bit offset inside the octet is kept.
        if(numBits > 0L)
            if(mBitPosition > 7)
            {
                skipOctets(numBits);
            } else
            {
                if(numBits > 1L)
                    skipOctets(numBits - 1L);
                mAccumulator = readOctet();
            }
        return numBits;
    }

    public void close() throws IOException
    {
        in = null;
        mBitPosition = 8;
        mAccumulator = 0;
        if (m_Fields != null)
        {
            m_Fields.clear();
            m_Fields = null;
        }
        this.m_ContentBits = null;
    }

    protected InputBitStream()
    {
        mAccumulator = 0;
        mBitPosition = 8;
        in = null;
        // Starting at -1 with position 8 makes bitsRead report 0 before the first octet is
        // fetched.
        mOctetsRead = -1;
    }

    protected InputBitStream open(InputStream instream) throws IOException
    {
        if(instream == null)
        {
            throw new NullPointerException("The constructor requires non null InputStream parameter");
        } else
        {
            in = instream;
            mBitPosition = 8;
            mOctetsRead = -1;
            return this;
        }
    }

    protected int skipPaddingBits()
    {
        int result = 0;
        if(mBitPosition <= 7)
        {
            result = 8 - mBitPosition;
            mBitPosition = 8;
        }
        return result;
    }

    protected int skipAndCheckPaddingBits() throws IOException
    {
        int i;
        int result = 0;
        if(mBitPosition <= 7)
            result = 8 - mBitPosition;
        // Returns -1 at the first set padding bit, leaving the position just after it.
        for(i = 0; i < result;i++)
            if(readBit())
                return -1;
        return result;
    }

    protected int bitsRead()
    {
        // E.g. 3 bits into the first octet the count is 0 and the position 3, giving 3; after two
        // aligned octets read through readOctets, it is 1 and 8, giving 16.
        return mOctetsRead * 8 + mBitPosition;
    }

    protected int readOctet() throws IOException
    {
        int k = in.read();
        if(k == -1)
            throw new EOFException("Premature EOF");
        ++mOctetsRead;
        return k;
    }

    protected void readOctets(byte data[], int start, int length) throws IOException
    {
        // InputStream.read may return fewer bytes than asked, so reading repeats until length is
        // reached.
        for(int toRead = length; toRead > 0;)
        {
            int count = in.read(data, start, toRead);
            if(count == -1)
                throw new EOFException("Premature EOF");
            mOctetsRead += count;
            if(count != toRead)
                start += count;
            toRead -= count;
        }

    }

    protected void skipOctets(long toSkip) throws IOException
    {
        // InputStream.skip may skip fewer bytes, so it is retried while the last call made
        // progress; a shortfall after that is reported as EOF.
        long totalSkipped = in.skip(toSkip);
        if(totalSkipped != toSkip)
        {
            long skipped = totalSkipped;
            do
            {
                if(skipped <= 0L || totalSkipped >= toSkip)
                    break;
                skipped = in.skip(toSkip - totalSkipped);
                totalSkipped += skipped;
            } while(true);
            if(totalSkipped < toSkip)
                throw new EOFException("Premature EOF");
        }
        mOctetsRead += totalSkipped;
    }

    /**
     * Requires enablePositions first, since the stack is created there; fields nest, and
     * endBitfield closes the innermost one at the current offset.
     */
    PerBitField beginBitfield(boolean includeLengthDeterminants)
    {
        PerBitField reval = new PerBitField(bitsRead(), includeLengthDeterminants);
        m_Fields.push(reval);
        return reval;
    }

    PerBitField endBitfield()
    {
        PerBitField t = (PerBitField)m_Fields.pop();
        t.close(bitsRead());
        return mapBitfield(t);
    }

    void beginAlign()
    {
        mStartAlign = bitsRead();
    }

    void endAlign()
    {
        if(mStartAlign != -1)
        {
            int end = bitsRead();
            // The padding span is offered to the open fields from innermost outwards, stopping at
            // the first whose chopPadding returns false.
            if(end > mStartAlign)
                for(int i = m_Fields.size() - 1; i >= 0; i--)
                {
                    PerBitField t = (PerBitField)m_Fields.get(i);
                    if(!t.chopPadding(mStartAlign, end))
                        break;
                }

            mStartAlign = -1;
        }
    }

    void beginLD()
    {
        PerBitField t = (PerBitField)m_Fields.peek();
        // Only fields that leave length determinants out record a start; -1 means no span is
        // pending, so endLD then does nothing.
        if(!t.mIncludeLengthDeterminants)
            mStartLD = bitsRead();
    }

    void endLD()
    {
        if(mStartLD != -1)
        {
            int end = bitsRead();
            if(end > mStartLD)
            {
                PerBitField t = (PerBitField)m_Fields.peek();
                t.exclude(mStartLD, end);
            }
            mStartLD = -1;
        }
    }

    PerBitField mapBitfield(PerBitField f)
    {
        if(m_ContentBits != null)
            return f.resolve(m_ContentBits);
        else
            return f;
    }

    public void enablePositions(BitField bitfieldcontents) throws IOException
    {
        m_ContentBits = bitfieldcontents;
        m_Fields = new Stack();
        mStartAlign = -1;
        mStartLD = -1;
    }

    protected int mAccumulator;
    protected int mBitPosition;
    protected InputStream in;
    protected int mOctetsRead;
    protected BitField m_ContentBits;
    Stack m_Fields;
    int mStartAlign;
    int mStartLD;
}
