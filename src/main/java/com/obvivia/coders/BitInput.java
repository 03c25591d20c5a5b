package com.obvivia.coders;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input that is read bit by bit, most significant bit of each octet first, over an octet stream
 * that holds a known number of bits. Read as a plain InputStream it answers whole octets, which
 * need not be aligned on the source octets.
 */
public class BitInput extends InputStream {

    private final InputStream mIn;
    private final long mTotalBits;
    private long mBitsRead = 0;
    private int mCurrent = 0;
    private int mBitsLeft = 0;
    private BitField mPositions = null;

    public BitInput(InputStream in, long bits) {
        mIn = in;
        mTotalBits = bits;
    }

    public BitInput(byte[] data, long bits) {
        this(new ByteArrayInputStream(data == null ? new byte[0] : data), bits);
    }

    /**
     * Bits not read yet.
     */
    public long availableBits() {
        return mTotalBits - mBitsRead;
    }

    /**
     * Whole octets not read yet.
     */
    public int available() {
        long octets = availableBits() >> 3;
        return octets > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) octets;
    }

    public boolean readBit() throws IOException {
        if (mBitsRead >= mTotalBits)
            throw new EOFException();
        if (mBitsLeft == 0) {
            mCurrent = mIn.read();
            if (mCurrent < 0)
                throw new EOFException();
            mBitsLeft = 8;
        }
        mBitsLeft--;
        mBitsRead++;
        return ((mCurrent >> mBitsLeft) & 1) != 0;
    }

    /**
     * Reads up to 64 bits as an unsigned number, the first bit read the most significant.
     */
    public long readBits(int count) throws IOException {
        long value = 0;
        for (int i = 0; i < count; i++)
            value = (value << 1) | (readBit() ? 1 : 0);
        return value;
    }

    /**
     * Next 8 bits, or -1 when fewer than 8 are left.
     */
    public int read() throws IOException {
        if (availableBits() < 8)
            return -1;
        return (int) readBits(8);
    }

    /**
     * Skips to the next octet boundary of the source and returns the number of bits skipped.
     */
    public int skipPaddingBits() throws IOException {
        int skipped = mBitsLeft;
        if (mBitsRead + skipped > mTotalBits)
            skipped = (int) (mTotalBits - mBitsRead);
        mBitsRead += skipped;
        mBitsLeft = 0;
        return skipped;
    }

    public long skip(long octets) throws IOException {
        long n = 0;
        while (n < octets && read() >= 0)
            n++;
        return n;
    }

    /**
     * Bits read so far.
     */
    public long bitsRead() {
        return mBitsRead;
    }

    /**
     * Makes the positions of the values decoded from this input relative to a field that starts
     * at the given bit offset of an enclosing encoding.
     */
    public void enablePositions(int offset) {
        mPositions = new BitField(offset, (int) mTotalBits);
    }

    public void enablePositions(BitField positions) {
        mPositions = positions;
    }

    public BitField getPositions() {
        return mPositions;
    }

    public void close() throws IOException {
        mIn.close();
    }
}
