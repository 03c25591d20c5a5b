package com.obvivia.coders.ber;

import com.obvivia.coders.DecoderException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads through another decoder stream and copies every octet read to an output, so an element
 * that is skipped is kept in storage as it was received.
 */
class HugeOpenTypeDecoderStream extends DecoderInputStream {

    private final DecoderInputStream mStream;
    private final OutputStream mCopy;

    HugeOpenTypeDecoderStream(DecoderInputStream stream, OutputStream copy) {
        super(null);
        mStream = stream;
        mCopy = copy;
    }

    public int read() throws DecoderException, IOException {
        int b = mStream.read();
        mCopy.write(b);
        return b;
    }

    public int read(byte[] buffer, int startIndex, int numBytes) throws DecoderException, IOException {
        int n = mStream.read(buffer, startIndex, numBytes);
        mCopy.write(buffer, startIndex, n);
        return n;
    }

    public long skip(long n) throws DecoderException, IOException {
        byte[] chunk = new byte[(int) Math.min(n, 8192)];
        long left = n;
        while (left > 0) {
            int step = (int) Math.min(left, chunk.length);
            read(chunk, 0, step);
            left -= step;
        }
        return n;
    }

    public long count() {
        return mStream.count();
    }

    public int offset() {
        return mStream.offset();
    }
}
