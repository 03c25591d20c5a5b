package com.obvivia.coders.oer;

import com.obvivia.coders.DecoderException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Length-prefixed octets (X.696 8.6) that are skipped rather than decoded, such as the open type
 * of an unknown extension.
 */
class OerByteArray
{
    /**
     * Reads a length determinant and skips that many octets; traces their number when trace is
     * set and tracing is on.
     */
    static void skipByteArray(InputStream source, OerCoder coder, boolean trace)
        throws DecoderException
    {
        try
        {
            int length = coder.decodeLength(source);
            byte[] chunk = new byte[Math.min(length, 4096)];
            for (int left = length; left > 0; )
            {
                int n = Math.min(left, chunk.length);
                coder.readOctets(source, chunk, 0, n);
                left -= n;
            }
            if (trace && coder.tracingEnabled())
                coder.trace(new OerTracePrimitive(length, 0, false, false, true));
        }
        catch (IOException e)
        {
            throw DecoderException.wrapException(e);
        }
    }
}
