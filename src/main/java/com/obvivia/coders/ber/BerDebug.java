/*
 * Turns the contents of primitive values into trace entries on the coder. Octets and bits are
 * formatted by Debug within the coder's trace limit and passed to coder.trace as BerTraceContents.
 * Character data is rebuilt from its octets into a String and passed to coder.debugString. Values
 * held in ByteStorage or CharStorage are never read; only a placeholder is traced, with a size
 * where one is given. All methods are static.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.CharStorage;
import com.obvivia.coders.Debug;

/**
 * Traces the contents of BER primitive values: octets in hexadecimal, bits in binary, characters
 * quoted, cut to the tracer's truncation limit.
 */
public final class BerDebug {

    private BerDebug() {
    }

    public static void debugOctets(byte[] data, int offset, int length, BerCoder coder) {
        // The trace limit is passed to Debug so that long values are cut there.
        coder.trace(new BerTraceContents(Debug.debugOctets(data, offset, length, coder.getTraceLimit())));
    }

    public static void debugOctets(byte[] data, BerCoder coder) {
        debugOctets(data, 0, data.length, coder);
    }

    /**
     * Octets given as the low 8 bits of each character.
     */
    public static void debugOctets(String data, BerCoder coder) {
        // The cast keeps only the low 8 bits of each character: U+0141 becomes octet 0x41.
        byte[] b = new byte[data.length()];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) data.charAt(i);
        debugOctets(b, 0, b.length, coder);
    }

    public static void debugBits(byte[] data, int offset, int nbits, int nbytes, BerCoder coder) {
        coder.trace(new BerTraceContents(Debug.debugBits(data, offset, nbits, nbytes, coder.getTraceLimit(), false)));
    }

    public static void debugString(String s, BerCoder coder) {
        coder.debugString(s);
    }

    /**
     * One character per octet.
     */
    public static void debugString(byte[] data, int offset, int length, BerCoder coder) {
        // Masking with 0xff keeps each octet unsigned, so octet 0xE9 shows as U+00E9 and not as a
        // negative value.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            sb.append((char) (data[offset + i] & 0xff));
        coder.debugString(sb.toString());
    }

    public static void debugString(byte[] data, BerCoder coder) {
        debugString(data, 0, data.length, coder);
    }

    /**
     * Two octets per character, most significant first.
     */
    public static void debugWideChars(byte[] data, int offset, int length, BerCoder coder) {
        StringBuilder sb = new StringBuilder(length / 2);
        // A trailing odd octet is skipped: a length of 5 gives 2 characters.
        for (int i = 0; i + 1 < length; i += 2)
            sb.append((char) (((data[offset + i] & 0xff) << 8) | (data[offset + i + 1] & 0xff)));
        coder.debugString(sb.toString());
    }

    /**
     * Four octets per character, most significant first.
     */
    public static void debug4ByteChars(byte[] data, int offset, int length, BerCoder coder) {
        StringBuilder sb = new StringBuilder(length / 4);
        // Up to 3 trailing octets that do not make a full group are skipped; a length of 10 gives
        // 2 characters.
        for (int i = 0; i + 3 < length; i += 4) {
            int c = ((data[offset + i] & 0xff) << 24) | ((data[offset + i + 1] & 0xff) << 16)
                    | ((data[offset + i + 2] & 0xff) << 8) | (data[offset + i + 3] & 0xff);
            // appendCodePoint writes a surrogate pair for values above 0xFFFF and throws
            // IllegalArgumentException for a value that is not a valid code point.
            sb.appendCodePoint(c);
        }
        coder.debugString(sb.toString());
    }

    /**
     * Values kept in storage are not read for the trace; only their size is shown.
     */
    public static void debugHugeBits(ByteStorage data, int offset, int nbits, int nbytes, BerCoder coder) {
        // Nothing is read from the storage; only the bit count given by the caller appears.
        coder.trace(new BerTraceContents("<ValueInFile> (" + nbits + " bits)"));
    }

    public static void debugHugeOctets(ByteStorage data, int offset, int length, BerCoder coder) {
        coder.trace(new BerTraceContents("<ValueInFile> (" + length + " octets)"));
    }

    /**
     * No size is available here, so only the placeholder is traced.
     */
    public static void debugHugeString(CharStorage data, BerCoder coder) {
        coder.trace(new BerTraceContents("<ValueInFile>"));
    }

    public static void debugHugeWideChars(CharStorage data, int offset, int length, BerCoder coder) {
        coder.trace(new BerTraceContents("<ValueInFile> (" + length + " characters)"));
    }
}
