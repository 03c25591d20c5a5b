package com.obvivia.coders.ber;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;
import java.io.Writer;

/**
 * Decodes UTF-8 octets into characters for a character writer; characters outside the 16-bit
 * range are written as surrogate pairs.
 */
class HugeUTF8WriterStream extends OutputStream {

    private final Writer mWriter;
    private int mCode = 0;
    private int mPending = 0;

    HugeUTF8WriterStream(Writer writer) {
        mWriter = writer;
    }

    public void write(int b) throws IOException {
        b &= 0xff;
        if (mPending > 0) {
            if ((b & 0xc0) != 0x80)
                throw new UTFDataFormatException("bad UTF-8 continuation octet");
            mCode = (mCode << 6) | (b & 0x3f);
            if (--mPending == 0)
                emit();
            return;
        }
        if (b < 0x80) {
            mWriter.write(b);
        } else if ((b & 0xe0) == 0xc0) {
            mCode = b & 0x1f;
            mPending = 1;
        } else if ((b & 0xf0) == 0xe0) {
            mCode = b & 0x0f;
            mPending = 2;
        } else if ((b & 0xf8) == 0xf0) {
            mCode = b & 0x07;
            mPending = 3;
        } else {
            throw new UTFDataFormatException("bad UTF-8 leading octet");
        }
    }

    private void emit() throws IOException {
        if (mCode > 0xffff) {
            int c = mCode - 0x10000;
            mWriter.write(0xd800 | (c >> 10));
            mWriter.write(0xdc00 | (c & 0x3ff));
        } else {
            mWriter.write(mCode);
        }
    }

    public void close() throws IOException {
        if (mPending > 0)
            throw new UTFDataFormatException("incomplete UTF-8 character");
    }
}
