package com.obvivia.coders.ber;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Turns the octets of an 8-bit character string into characters, one per octet, for a
 * character writer.
 */
class HugeCharWriterStream extends OutputStream {

    private final Writer mWriter;

    HugeCharWriterStream(Writer writer) {
        mWriter = writer;
    }

    public void write(int b) throws IOException {
        mWriter.write(b & 0xff);
    }
}
