/*
 * Decodes a UTF-8 byte stream into characters one byte at a time, keeping a partly read code point
 * between calls. It also offers a static encoder that turns code points back into UTF-8.
 */
package com.obvivia.coders.exer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Turns the UTF-8 octets written to it into characters for a Writer.
 */
class UTF8CharsWriter extends OutputStream
{
    private final Writer mOut;
    private int mChar = 0;
    /**
     * Number of continuation bytes still expected for the code point in mChar; it is zero between
     * characters.
     */
    private int mMore = 0;

    UTF8CharsWriter(Writer out)
    {
        mOut = out;
    }

    public void write(int b) throws IOException
    {
        b &= 0xFF;
        if (mMore > 0) {
            if ((b & 0xC0) != 0x80)
                throw new IOException("invalid UTF-8 sequence");
            // Each continuation byte adds six bits; for C3 A9 the lead byte gives 3, then (3 << 6)
            // | 0x29 yields 0xE9.
            mChar = (mChar << 6) | (b & 0x3F);
            if (--mMore == 0)
                put(mChar);
            return;
        }
        if (b < 0x80) {
            put(b);
        } else if ((b & 0xE0) == 0xC0) {
            mChar = b & 0x1F;
            mMore = 1;
        } else if ((b & 0xF0) == 0xE0) {
            mChar = b & 0x0F;
            mMore = 2;
        } else if ((b & 0xF8) == 0xF0) {
            mChar = b & 0x07;
            mMore = 3;
        } else {
            throw new IOException("invalid UTF-8 octet 0x" + Integer.toHexString(b));
        }
    }

    private void put(int c) throws IOException
    {
        // Code points above the 16-bit range become a surrogate pair, because a Writer takes
        // UTF-16 units.
        if (c >= 0x10000) {
            mOut.write(Character.highSurrogate(c));
            mOut.write(Character.lowSurrogate(c));
        } else {
            mOut.write(c);
        }
    }

    public void close() throws IOException
    {
        // A stream that ends inside a multi-byte sequence fails here instead of dropping the
        // partial character.
        if (mMore > 0)
            throw new IOException("incomplete UTF-8 sequence");
        mOut.flush();
    }

    /**
     * Writes characters (code points) in UTF-8.
     */
    static void writeUTF8(OutputStream out, int[] chars, int length) throws IOException
    {
        for (int i = 0; i < length; i++) {
            int c = chars[i];
            // Each code point takes one to four bytes according to its range; for example, 0xE9 is
            // below 0x800 and becomes C3 A9.
            if (c < 0x80) {
                out.write(c);
            } else if (c < 0x800) {
                out.write(0xC0 | (c >> 6));
                out.write(0x80 | (c & 0x3F));
            } else if (c < 0x10000) {
                out.write(0xE0 | (c >> 12));
                out.write(0x80 | ((c >> 6) & 0x3F));
                out.write(0x80 | (c & 0x3F));
            } else {
                out.write(0xF0 | (c >> 18));
                out.write(0x80 | ((c >> 12) & 0x3F));
                out.write(0x80 | ((c >> 6) & 0x3F));
                out.write(0x80 | (c & 0x3F));
            }
        }
    }
}
