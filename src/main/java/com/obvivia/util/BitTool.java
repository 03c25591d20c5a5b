package com.obvivia.util;

import com.obvivia.asn1.BitString;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.StorageException;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.Bounds;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bit string length helpers for the canonical encodings of BIT STRINGs with named bits, where
 * trailing zero bits are dropped (X.690 11.2.2, X.691 16.2).
 */
public final class BitTool
{
    private BitTool()
    {
    }

    /**
     * Number of bits of the value up to and including its last one bit.
     */
    public static long truncateTrailingZeroes(BitString value)
    {
        byte[] bits = value.byteArrayValue();
        long size = value.getSize();
        while (size > 0) {
            int i = (int)(size - 1);
            if ((bits[i >> 3] & (0x80 >> (i & 7))) != 0)
                break;
            size--;
        }
        return size;
    }

    /**
     * Number of the first length bits of the stored bit string up to and including its last one
     * bit.
     */
    public static int countSignificantBits(ByteStorage value, int length) throws IOException
    {
        int significant = 0;
        InputStream in = null;
        try {
            in = value.getReader();
            int nbytes = (length + 7) >> 3;
            for (int i = 0; i < nbytes; i++) {
                int b = in.read();
                if (b < 0)
                    break;
                for (int bit = 0; bit < 8; bit++) {
                    int pos = (i << 3) + bit;
                    if (pos >= length)
                        break;
                    if ((b & (0x80 >> bit)) != 0)
                        significant = pos + 1;
                }
            }
        } catch (StorageException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            if (in != null)
                in.close();
        }
        return significant;
    }

    /**
     * Significant length of a bit string with named bits whose type has a size constraint:
     * trailing zero bits are dropped, then zero bits are added back up to the lower bound.
     */
    public static int padOrTruncate(ByteStorage value, int length, BitStringInfo info)
        throws IOException
    {
        int bits = countSignificantBits(value, length);
        Bounds bounds = info.getBounds();
        if (bounds != null && bounds.hasLowerBound()) {
            int lower = (int)bounds.getLowerBound();
            if (bits < lower)
                bits = lower;
        }
        return bits;
    }
}
