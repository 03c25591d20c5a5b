/*
 * Presents a character storage as octets, each 16-bit character giving its high octet and then its
 * low octet; for 'A' (0x0041) the stream yields 0x00 and then 0x41.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.CharStorage;
import com.obvivia.asn1.StorageException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Read-only octet view of 16-bit characters: two octets per character, most significant first.
 */
class BMPToByteStorage extends StringToByteStorage {

    BMPToByteStorage(CharStorage chars) {
        super(chars);
    }

    public long getSize() {
        long n = mChars.getSize();
        // A negative size passes through unchanged; otherwise each character counts as two octets.
        return n < 0 ? n : 2 * n;
    }

    public InputStream getReader() throws StorageException {
        final Reader r = mChars.getReader();
        return new InputStream() {
            // Low octet still owed for the last character read, or -1 when none is pending.
            private int mLow = -1;

            public int read() throws IOException {
                if (mLow >= 0) {
                    int b = mLow;
                    mLow = -1;
                    return b;
                }
                int c = r.read();
                if (c < 0)
                    return -1;
                mLow = c & 0xff;
                return (c >> 8) & 0xff;
            }

            public int available() throws IOException {
                // A ready reader has at least one character available, which is two octets.
                return (mLow >= 0 ? 1 : 0) + (r.ready() ? 2 : 0);
            }

            public void close() throws IOException {
                r.close();
            }
        };
    }
}
