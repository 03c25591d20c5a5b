/*
 * Collects the octets produced by the inherited bit-writing methods in a memory buffer instead of
 * the target stream, and passes them on in length-prefixed pieces. The buffer starts at 32 octets
 * and doubles as needed up to 65536. At that size it is frozen, and each time it fills, its whole
 * content goes to the target after a length determinant from the coder. complete() pads the last
 * partial octet, hands the rest of the buffer to PerByteArray.encodeByteArray and returns how many
 * bits the target gained since construction or the previous complete().
 */
package com.obvivia.coders.per;

import com.obvivia.coders.EncoderException;

import java.io.IOException;

final class FragmentedOutputStream extends OutputBitStream
{

    protected void writeOctet(int i) throws IOException
    {
        // A full buffer is first grown or emitted, so the store below always has room.
        int available = capacity - used;
        if(available <= 0)
        {
            makeSpace(1);
        }
        buffer[used++] = (byte)i;
        mOctetsWritten++;
    }

    protected void writeOctets(byte[] data, int start, int numBytes)
        throws IOException
    {
        mOctetsWritten += numBytes;
        while(numBytes > 0)
        {
            if(used + numBytes > capacity)
                makeSpace(numBytes);
            int available = capacity - used;
            // If the rest does not fit, the buffer is filled to capacity and the loop repeats,
            // letting makeSpace emit a frozen buffer before more is stored.
            if(available > numBytes)
            {
                storeData(data, start, numBytes);
                numBytes = 0;
            } else
            {
                storeData(data, start, available);
                numBytes -= available;
                start += available;
            }
        }
    }

    FragmentedOutputStream(PerCoder coder, OutputBitStream out)
    {
        used = 0;
        capacity = 0;
        isFrozen = false;
        buffer = null;
        this.out = null;
        mCoder = null;
        if(coder == null)
        {
            throw new NullPointerException("the constructor does not accept null argument(s)");
        } else
        {
            mCoder = coder;
            this.out = out;
            mPos = out.bitsWritten();
            return;
        }
    }

    public void close() throws IOException
    {
        mCoder = null;
        out = null;
        buffer = null;
        used = 0;
        capacity = 0;
        isFrozen = false;
    }

    public int complete() throws IOException
    {
        flush();
        int startPos;
        try
        {
            // The rest of the buffer, at most 65536 octets, is encoded last; the returned
            // difference also covers fragments makeSpace wrote since mPos was taken.
            PerByteArray.encodeByteArray(buffer, used, mCoder, out, false);
            startPos = mPos;
            mPos = out.bitsWritten();
            int endPos = mPos;
            return endPos - startPos;
        }
        catch(EncoderException e)
        {
            throw new IOException(e.toString());
        }
        finally
        {
            mOctetsWritten = 0;
            used = 0;
        }
    }

    private void makeSpace(int availableSpace) throws IOException
    {
        if(isFrozen)
        {
            // Buffer reached its maximum size: emit it as a length-prefixed fragment
            int available = capacity - used;
            if(available <= 0)
            {
                mCoder.encodeLengthDeterminant(capacity, out);
                out.write(buffer, 0, capacity);
                used = 0;
            }
        } else
        {
            // E.g. capacity 32 with 30 used and 10 requested: needed is 40, so capacity doubles
            // once to 64.
            int needed = used + availableSpace;
            if(capacity == 0)
                capacity = 32;
            for(; capacity < needed && capacity < 0x10000; capacity *= 2);
            isFrozen = capacity == 0x10000;
            byte localBuffer[] = buffer;
            int localUsed = used;
            buffer = new byte[capacity];
            used = 0;
            // On the first call buffer is null, so storeData copies nothing.
            storeData(localBuffer, 0, localUsed);
        }
    }

    private void storeData(byte data[], int start, int numBytes)
    {
        if(data != null)
        {
            for(int i = 0; i < numBytes; i++)
                buffer[used + i] = data[start + i];

            used += numBytes;
        }
    }

    private int used;
    private int capacity;
    private boolean isFrozen;
    private byte buffer[];
    private OutputBitStream out;
    private PerCoder mCoder;
    private int mPos;
}
