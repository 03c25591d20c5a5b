/*
 * Reads through a wrapped DecoderInputStream and keeps the bytes that pass so that getSavedBytes
 * can return them. When the wrapped stream's inner source is absent or cannot mark, every read and
 * skip also copies into mBuf. Otherwise the source is marked at construction and on reset.
 * getSavedBytes then rewinds to that mark, rereads the span and corrects the wrapped stream's byte
 * count. reset starts a new saved span in either mode.
 */
package com.obvivia.coders.ber;

import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Wraps a decoder stream and keeps the bytes read through it, either by
 * copying them or by marking the underlying stream.
 */
public class OpenTypeDecoderStream extends DecoderInputStream {

    protected DecoderInputStream mStream;
    protected ByteArrayOutputStream mBuf;
    long mCountAtMark;
    boolean markNotSupported;

    public OpenTypeDecoderStream(DecoderInputStream stream)
        {
        super(null);

        mStream = stream;
        // A missing inner stream is treated the same as one that cannot mark.
        markNotSupported = (mStream.mIn == null || !mStream.mIn.markSupported());
        if (markNotSupported) {
            mBuf = new ByteArrayOutputStream();
        }
        else
            {
            // The Integer.MAX_VALUE read limit keeps the mark valid however many bytes are decoded
            // before getSavedBytes.
            mStream.mIn.mark(Integer.MAX_VALUE);
            mCountAtMark = count();
            }
        }

        public int read()
            throws com.obvivia.coders.DecoderException, java.io.IOException
        {
        int res = mStream.read();
        if (markNotSupported)
            mBuf.write(res);
        return res;
        }

        public int read(byte[] buffer, int startIndex, int numBytes)
            throws com.obvivia.coders.DecoderException, java.io.IOException
        {
        int res = mStream.read(buffer, startIndex, numBytes);
        if (markNotSupported)
            mBuf.write(buffer, startIndex, res);
        return res;
        }

        public long skip(long n)
            throws com.obvivia.coders.DecoderException, java.io.IOException
        {
        // In copy mode a skip is done as a read so the skipped bytes are still saved; counts above
        // Integer.MAX_VALUE are rejected because they must fit one array.
        if (markNotSupported) {
            if (n > Integer.MAX_VALUE)
                throw new DecoderException(ExceptionDescriptor._length_too_long, null, Long.valueOf(n));
            byte[] buf = new byte[(int)n];
            int res = mStream.read(buf);
            mBuf.write(buf, 0, res);
            return res;
            }
        else
            return mStream.skip(n);
        }

    /**
     * Number of bytes read from the underlying stream.
     * @return Bytes read.
     */
    public long count ()
        {
        return mStream.count();
        }

    /**
     * Returns the bytes read since construction or the last reset.
     * 
     * @return <code>byte</code>[] The bytes read.
     */
    public byte[] getSavedBytes()
      throws DecoderException,
             java.io.IOException
    {
        if (markNotSupported) {
            return mBuf.toByteArray();
            }
        else {
            // The saved span is the growth of the read count since the mark, e.g. a mark at 10 and
            // a count of 25 give 15 bytes.
            long savedBytes = count() - mCountAtMark;
            if (savedBytes > Integer.MAX_VALUE)
                throw new DecoderException(ExceptionDescriptor._length_too_long, null, Long.valueOf(savedBytes));
            byte[] result = new byte[(int)savedBytes];
            // Rewinding and rereading brings the position back to where it was, since exactly the
            // saved span is read again.
            mStream.mIn.reset();
            mStream.read(result);
            // The reread advanced the read count a second time; subtracting the span restores the
            // count the caller saw before this call.
            mStream.mBytesRead -= savedBytes;
            return result;
            }
    }

    /**
     * Discards the saved bytes and starts saving from the current position.
     */
    public void reset()
        {
        if (markNotSupported)
            mBuf.reset();
        else
            {
            mStream.mIn.mark(Integer.MAX_VALUE);
            mCountAtMark = count();
            }
        }
        
    public DecoderInputStream getStream() {
        return mStream;
        }
}
