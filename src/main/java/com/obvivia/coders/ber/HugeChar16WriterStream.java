package com.obvivia.coders.ber;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Turns octet pairs, most significant first, into 16-bit characters for a character writer.
 */
class HugeChar16WriterStream extends OutputStream {

    private final Writer mWriter;
    private int mHigh = -1;

    HugeChar16WriterStream(Writer writer) {
        mWriter = writer;
    }

    public void write(int b) throws IOException {
        if (mHigh < 0) {
            mHigh = b & 0xff;
        } else {
            mWriter.write((mHigh << 8) | (b & 0xff));
            mHigh = -1;
        }
    }
}
