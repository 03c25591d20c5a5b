package com.obvivia.coders.per;

import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;

import java.io.IOException;

/**
 * Encoder/decoder helpers for octet strings held in memory: a general length determinant in
 * octets followed by the octets, in fragments of 16K to 64K octets when longer (X.691 11.9.3.8).
 * This is the form of open types, unknown extensions and not-known-multiplier strings. The
 * boolean argument tells whether the octets are traced.
 */
final class PerByteArray
{
    private PerByteArray()
    {
    }

    static int encodeByteArray(byte[] data, PerCoder coder, OutputBitStream os, boolean trace)
        throws EncoderException
    {
        return encodeByteArray(data, (data != null) ? data.length : 0, coder, os, trace);
    }

    /**
     * Encodes the first length octets of data and returns the number of bits written.
     */
    static int encodeByteArray(byte[] data, int length, PerCoder coder, OutputBitStream os, boolean trace)
        throws EncoderException
    {
        int tot = 0;
        int offset = 0;
        int blockCnt = 0;
        try {
            boolean more = true;
            while (more) {
                tot += coder.encodeLengthDeterminant(length, os);
                more = coder.moreFragments();
                int thisBytes = more ? coder.fragmentLength() : length;
                if (coder.tracingEnabled() && trace) {
                    blockCnt = more || blockCnt > 0 ? blockCnt + 1 : blockCnt;
                    coder.trace(new PerTracePrimitive(thisBytes * 8, blockCnt, false, false, true));
                }
                if (thisBytes > 0)
                    os.write(data, offset, thisBytes);
                if (coder.tracingEnabled() && trace)
                    coder.trace(new PerTraceContents(Debug.debugOctets(data, offset, thisBytes, coder.traceLimit())));
                offset += thisBytes;
                length -= thisBytes;
                tot += thisBytes * 8;
            }
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
        return tot;
    }

    /**
     * Decodes a length-prefixed octet string, joining its fragments.
     */
    static byte[] decodeByteArray(InputBitStream is, PerCoder coder, boolean trace)
        throws DecoderException
    {
        byte[] result = null;
        int total = 0;
        int length = -1;
        int blockCnt = 0;
        try {
            for (boolean more = true; more; ) {
                length = coder.decodeLengthDeterminant(is, length);
                more = coder.moreFragments();
                if (coder.tracingEnabled() && trace) {
                    blockCnt = more || blockCnt > 0 ? blockCnt + 1 : blockCnt;
                    coder.trace(new PerTracePrimitive(length * 8, blockCnt, false, false, true));
                }
                result = readByteArray(is, result, total, length, coder);
                if (coder.tracingEnabled() && trace)
                    coder.trace(new PerTraceContents(Debug.debugOctets(result, total, length, coder.traceLimit())));
                total += length;
            }
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        if (result == null)
            return new byte[0];
        if (result.length == total)
            return result;
        byte[] exact = new byte[total];
        System.arraycopy(result, 0, exact, 0, total);
        return exact;
    }

    /**
     * Reads length octets into buffer at offset. A buffer that is missing or too short is replaced
     * by a larger one holding the first offset octets of the old one; the coder's input increment
     * (octets, or a percentage when negative) makes room for the fragments that may follow.
     */
    static byte[] readByteArray(InputBitStream is, byte[] buffer, int offset, int length, PerCoder coder)
        throws IOException
    {
        int needed = offset + length;
        if (buffer == null || buffer.length < needed) {
            int size = needed;
            int increment = coder.getInputIncrement();
            if (increment > 0)
                size += increment;
            else if (increment < 0)
                size += (int)((long)needed * -increment / 100);
            byte[] grown = new byte[size];
            if (buffer != null && offset > 0)
                System.arraycopy(buffer, 0, grown, 0, offset);
            buffer = grown;
        }
        if (length > 0)
            is.read(buffer, offset, length);
        return buffer;
    }

    /**
     * Skips a length-prefixed octet string (an unknown extension or alternative).
     */
    static void skipByteArray(InputBitStream is, PerCoder coder, boolean trace)
        throws DecoderException
    {
        int length = -1;
        int blockCnt = 0;
        try {
            for (boolean more = true; more; ) {
                length = coder.decodeLengthDeterminant(is, length);
                more = coder.moreFragments();
                if (coder.tracingEnabled() && trace) {
                    blockCnt = more || blockCnt > 0 ? blockCnt + 1 : blockCnt;
                    coder.trace(new PerTracePrimitive(length * 8, blockCnt, false, false, true));
                }
                for (int i = 0; i < length; i++)
                    is.read();
                if (coder.tracingEnabled() && trace)
                    coder.trace(new PerTraceContents("<" + length + " octets skipped>"));
            }
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }
}
