/*
 * Copies large byte strings held in a ByteStorage to and from PER bit streams, one byte per call,
 * in fragments. decodeByteArray gets a storage from the coder, opens its writer and reads length
 * determinants until the coder reports no more fragments, copying each fragment's bytes.
 * encodeByteArray reads from the storage and writes a determinant before each fragment. Both
 * depend on coder.moreFragments() reporting on the length call made just before it. Both close
 * their stream on success and on failure before any error is wrapped.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>Encoder/decoder helpers for large byte strings held in
 *	ByteStorage instances (BLOBs or files)</p>
 * 
 */
class PerByteStorage
{
    /**
     * Provides a storage class for large byte-strings (stored in BLOBs or
     * files).  This method stores the value to the specified storage class.
     * @param is The input stream to read from.
     * @param coder The PER coder to use.
     * @param data The storage in which to store the large string.
     * @param decode Flag indicating whether (true) or not (false) the
     * decoding is traced.
     */
    static ByteStorage decodeByteArray(
        InputBitStream is,
        PerCoder coder,
        AbstractData data,
        boolean decode)
        throws DecoderException
    {
        // Both start as null so the catch block can tell whether the writer was opened before it
        // tries to close it.
        ByteStorage us = null;
        OutputStream os = null;
        try {
            us = (ByteStorage)coder.allocate(data, 0);
            os = us.getWriter(false);
            // The length returned by each decodeLengthDeterminant call is passed back as its
            // second argument on the next call, starting from -1.
            int totalBytes = -1;
            int blockCnt = 0;
            for (boolean more = true; more; ) {
                totalBytes = coder.decodeLengthDeterminant(is, totalBytes);
                // This must be read straight after decodeLengthDeterminant, because it describes
                // the determinant just decoded; the loop stops after the first determinant that is
                // not followed by more fragments.
                more = coder.moreFragments();
                if (coder.tracingEnabled() && decode) {
                    // The block number stays 0 for a single unfragmented determinant. Once a
                    // fragment is seen it counts up every pass, including the last one: two
                    // fragments and a final part trace as 1, 2, 3.
                    blockCnt = more || blockCnt > 0 ? blockCnt + 1 : blockCnt;
                    coder.trace(
                        new PerTracePrimitive(
                            totalBytes*8,
                            blockCnt,
                            false,
                            false,
                            true));
                }
                // A zero-length determinant copies nothing but still traces the same placeholder
                // contents.
                if (totalBytes > 0) {
                    readBytes(is, os, totalBytes);
                    if (coder.tracingEnabled() && decode)
                        coder.trace(new PerTraceContents("<ValueInFile>"));
                } else {
                    if (coder.tracingEnabled() && decode)
                        coder.trace(new PerTraceContents("<ValueInFile>"));
                }
            }
        } catch (Exception e) {
            // A failure to close the writer replaces the original error
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Any failure, including an I/O error from the storage writer, reaches the caller as a
            // DecoderException.
            throw DecoderException.wrapException(e);
        }
        try {
            // The writer is closed on the success path before the storage is returned, and a close
            // failure is also wrapped.
            os.close();
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        return us;
    }

    static void readBytes(InputBitStream is, OutputStream out, int n)
        throws IOException
    {
        // Each value from is.read() is written as one byte, so exactly n calls are made; an n of
        // zero or less copies nothing.
        for (int i = 0; i < n; i++)
            out.write(is.read());
    }

    static void writeBytes(InputStream in, OutputBitStream os, int n)
        throws IOException
    {
        // Copies n bytes from the storage reader into the bit stream with one read and one write
        // per byte.
        for (int i = 0; i < n; i++)
            os.write(in.read());
    }

    static int encodeByteArray(
        ByteStorage us,
        PerCoder coder,
        OutputBitStream os,
        boolean encode)
        throws EncoderException
    {
        InputStream is = null;
        int tot = 0;
        // A null storage is encoded as a zero-length value.
        int totalBytes = (int)(us != null ? us.getSize() : 0);

        try {
            boolean more = true;
            int blockCnt = 0;

            // The reader is opened only when there is content, so is stays null for empty values
            // and writeBytes is never called with it.
            if (totalBytes > 0) {
                is = us.getReader();
            }
            while (more) {
                // The remaining byte count is passed on each pass, and the bits of the determinant
                // are added to tot.
                tot += coder.encodeLengthDeterminant(totalBytes, os);
                int thisBytes;
                more = coder.moreFragments();
                // When fragmenting, this pass writes coder.fragmentLength() bytes, otherwise the
                // whole remainder. If fragmentLength returned 16384 with 20000 remaining, 3616
                // bytes would be left for the next determinant.
                thisBytes = more ? coder.fragmentLength() : totalBytes;
                if (coder.tracingEnabled() && encode) {
                    blockCnt = more || blockCnt > 0 ? blockCnt + 1 : blockCnt;
                    coder.trace(
                        new PerTracePrimitive(
                            thisBytes*8,
                            blockCnt,
                            false,
                            false,
                            true));
                }
                if (thisBytes > 0) {
                    writeBytes(is, os, thisBytes);
                    if (coder.tracingEnabled() && encode)
                        coder.trace(new PerTraceContents("<ValueInFile>"));
                } else {
                    if (coder.tracingEnabled() && encode)
                        coder.trace(new PerTraceContents("<ValueInFile>"));
                }
                // tot collects determinant bits plus 8 bits per content byte, and that total is
                // what the method returns.
                totalBytes -= thisBytes;
                tot += thisBytes*8;
            }
        } catch (Exception e) {
            // A failure to close the reader replaces the original error
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e1) {
                    e = e1;
                }
            }
            throw EncoderException.wrapException(e);
        }
        try {
            if (is != null)
                is.close();
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
        return tot;
    }
}
