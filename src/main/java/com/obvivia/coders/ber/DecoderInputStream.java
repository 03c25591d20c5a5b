package com.obvivia.coders.ber;

import com.obvivia.coders.BitField;
import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Source of the BER decoder. It counts the octets read, fails with a decoder error when the input
 * ends before a value does, and can copy the octets read into a capture buffer (used to keep
 * unknown extensions and open types as they were received).
 */
public class DecoderInputStream {

    protected InputStream mIn;
    protected long mBytesRead = 0;
    private ByteArrayOutputStream mCapture = null;
    private BitField mContentBitField = null;

    public DecoderInputStream() {
    }

    public DecoderInputStream(InputStream in) {
        mIn = in;
    }

    /**
     * Starts reading a new source; the count starts again from zero.
     */
    public void open(InputStream in) {
        mIn = in;
        mBytesRead = 0;
        mCapture = null;
        mContentBitField = null;
    }

    public int read() throws DecoderException, IOException {
        int b = mIn.read();
        if (b < 0)
            throw new DecoderException(ExceptionDescriptor._more_input, (String) null);
        mBytesRead++;
        if (mCapture != null)
            mCapture.write(b);
        return b;
    }

    /**
     * Fills the whole array.
     */
    public int read(byte[] buffer) throws DecoderException, IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * Reads exactly numBytes octets.
     */
    public int read(byte[] buffer, int startIndex, int numBytes) throws DecoderException, IOException {
        int done = 0;
        while (done < numBytes) {
            int n = mIn.read(buffer, startIndex + done, numBytes - done);
            if (n < 0)
                throw new DecoderException(ExceptionDescriptor._more_input, (String) null);
            done += n;
        }
        mBytesRead += done;
        if (mCapture != null)
            mCapture.write(buffer, startIndex, done);
        return done;
    }

    /**
     * Skips exactly n octets (they are still captured when capturing is on).
     */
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

    /**
     * Octets read since the source was opened.
     */
    public long count() {
        return mBytesRead;
    }

    /**
     * Bit offset of the next octet, counted from the start of the enclosing encoding when a
     * content bit field was set.
     */
    public int offset() {
        int base = (mContentBitField != null) ? mContentBitField.getOffset() : 0;
        return base + (int) (count() * 8);
    }

    /**
     * While a buffer is set, every octet read is copied into it; null stops copying.
     */
    public void setCaptureBuffer(ByteArrayOutputStream buffer) {
        mCapture = buffer;
    }

    public void setContentBitField(BitField field) {
        mContentBitField = field;
    }

    public void setContentBitField() {
        mContentBitField = null;
    }

    public void close() throws IOException {
        if (mIn != null)
            mIn.close();
    }
}
