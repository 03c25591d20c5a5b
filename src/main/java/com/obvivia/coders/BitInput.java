package com.obvivia.coders;

import com.obvivia.coders.per.InputBitStream;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input of an encoding that holds a given number of bits, which need not end on an octet
 * boundary: a value contained in a bit string, or an encoding handed to a coder bit by bit. It is
 * a PER input bit stream (the PER coder decodes from it directly) limited to that many bits; read
 * as an InputStream it gives the whole octets and then -1.
 */
public class BitInput extends InputBitStream {

    private final long mTotalBits;
    private BitField mPositions = null;

    public BitInput(InputStream in, long bits) {
        mTotalBits = bits;
        if (in == null)
            throw new NullPointerException("the input stream is null");
        try {
            open(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public BitInput(byte[] data, long bits) {
        this(new ByteArrayInputStream(data == null ? new byte[0] : data), bits);
    }

    public int availableBits() {
        long bits = mTotalBits - bitsRead();
        return bits > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) bits;
    }

    public int available() throws IOException {
        return availableBits() >> 3;
    }

    public int bitsRead() {
        return super.bitsRead();
    }

    public int skipPaddingBits() {
        return super.skipPaddingBits();
    }

    protected int readOctet() throws IOException {
        if (8L * (mOctetsRead + 1) >= mTotalBits)
            throw new EOFException("Premature EOF");
        return super.readOctet();
    }

    public int read() throws IOException {
        if (availableBits() < 8)
            return -1;
        return super.read();
    }

    public int read(byte[] data, int start, int length) throws IOException {
        int n = Math.min(length, available());
        if (n <= 0)
            return (length == 0) ? 0 : -1;
        return super.read(data, start, n);
    }

    public void enablePositions(int offset) {
        enablePositions(new BitField(offset, (int) mTotalBits));
    }

    public void enablePositions(BitField positions) {
        mPositions = positions;
        try {
            super.enablePositions(positions);
        } catch (IOException e) {
            // nothing is read here
        }
    }

    public BitField getPositions() {
        return mPositions;
    }

    public void close() throws IOException {
        InputStream source = in;
        super.close();
        if (source != null)
            source.close();
    }
}
