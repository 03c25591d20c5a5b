package com.obvivia.coders;

/**
 * Formats values for trace output: octets in hexadecimal, bits in binary and characters quoted.
 * A positive limit cuts the text to that many units and marks the cut with "...".
 */
public final class Debug {

    private static final char[] cHEX = "0123456789ABCDEF".toCharArray();

    private Debug() {
    }

    /**
     * Octets from offset, length of them, as 0x followed by two hex digits per octet.
     */
    public static String debugOctets(byte[] data, int offset, int length, int limit) {
        if (data == null)
            return "<null>";
        int n = cut(length, limit);
        StringBuilder sb = new StringBuilder(2 * n + 6);
        sb.append("0x");
        for (int i = 0; i < n; i++) {
            int b = data[offset + i] & 0xff;
            sb.append(cHEX[b >> 4]).append(cHEX[b & 0xf]);
        }
        if (n < length)
            sb.append("...");
        return sb.toString();
    }

    /**
     * Bits as a quoted binary string followed by B; with hex set, and a whole number of octets,
     * the octets are shown in hexadecimal instead, quoted and followed by H.
     */
    public static String debugBits(byte[] data, int offset, int nbits, int nbytes, int limit, boolean hex) {
        if (data == null)
            return "<null>";
        StringBuilder sb = new StringBuilder();
        if (hex && (nbits & 7) == 0) {
            int n = cut(nbytes, limit);
            sb.append('\'');
            for (int i = 0; i < n; i++) {
                int b = data[offset + i] & 0xff;
                sb.append(cHEX[b >> 4]).append(cHEX[b & 0xf]);
            }
            sb.append(n < nbytes ? "...'H" : "'H");
            return sb.toString();
        }
        int n = cut(nbits, limit);
        sb.append('\'');
        for (int i = 0; i < n; i++)
            sb.append(((data[offset + (i >> 3)] >> (7 - (i & 7))) & 1) != 0 ? '1' : '0');
        sb.append(n < nbits ? "...'B" : "'B");
        return sb.toString();
    }

    public static String debugChars(String s, int offset, int length, int limit) {
        if (s == null)
            return "<null>";
        int n = cut(length, limit);
        return "\"" + s.substring(offset, offset + n) + (n < length ? "...\"" : "\"");
    }

    public static String debugWideChars(String s, int offset, int length, int limit) {
        return debugChars(s, offset, length, limit);
    }

    public static String debugWideChars(char[] s, int offset, int length, int limit) {
        return debugChars(s == null ? null : new String(s), offset, length, limit);
    }

    public static String debugWideChars(int[] s, int offset, int length, int limit) {
        if (s == null)
            return "<null>";
        int n = cut(length, limit);
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < n; i++)
            sb.appendCodePoint(s[offset + i]);
        sb.append(n < length ? "...\"" : "\"");
        return sb.toString();
    }

    private static int cut(int length, int limit) {
        return (limit > 0 && length > limit) ? limit : length;
    }
}
