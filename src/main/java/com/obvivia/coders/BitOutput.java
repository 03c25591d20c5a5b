package com.obvivia.coders;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output written bit by bit, most significant bit of each octet first. Written as a plain
 * OutputStream it takes whole octets, which need not be aligned on the target octets. Closing it
 * pads the last octet with zero bits and writes it out.
 */
public class BitOutput extends OutputStream {

    private final OutputStream mOut;
    private int mCurrent = 0;
    private int mBitsUsed = 0;
    private int mBitsWritten = 0;
    private boolean mClosed = false;

    public BitOutput(OutputStream out) {
        mOut = out;
    }

    public void writeBit(boolean bit) throws IOException {
        mCurrent = (mCurrent << 1) | (bit ? 1 : 0);
        mBitsUsed++;
        mBitsWritten++;
        if (mBitsUsed == 8) {
            mOut.write(mCurrent);
            mCurrent = 0;
            mBitsUsed = 0;
        }
    }

    public void write(int b) throws IOException {
        if (mBitsUsed == 0) {
            mOut.write(b);
            mBitsWritten += 8;
            return;
        }
        for (int i = 7; i >= 0; i--)
            writeBit(((b >> i) & 1) != 0);
    }

    /**
     * Fills the current octet with zero bits.
     */
    public void writePaddingBits() throws IOException {
        while (mBitsUsed != 0)
            writeBit(false);
    }

    public int bitsWritten() {
        return mBitsWritten;
    }

    public void flush() throws IOException {
        mOut.flush();
    }

    /**
     * Writes out a partly filled last octet, padded with zero bits; the bit count stays as it was.
     */
    public void close() throws IOException {
        if (mClosed)
            return;
        mClosed = true;
        if (mBitsUsed != 0) {
            mOut.write(mCurrent << (8 - mBitsUsed));
            mCurrent = 0;
            mBitsUsed = 0;
        }
        mOut.flush();
    }
}
