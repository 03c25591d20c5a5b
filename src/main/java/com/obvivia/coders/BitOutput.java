package com.obvivia.coders;

import com.obvivia.coders.per.OutputBitStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output of an encoding counted in bits, which need not end on an octet boundary: a value to be
 * contained in a bit string. It is a PER output bit stream, so the PER coder encodes into it
 * directly; closing it writes the last partial octet, padded with zero bits.
 */
public class BitOutput extends OutputBitStream {

    public BitOutput(OutputStream out) {
        open(out);
    }

    public int bitsWritten() {
        return super.bitsWritten();
    }

    public int writePaddingBits() throws IOException {
        return super.writePaddingBits();
    }

    /**
     * Flushes the octets written so far; a partial octet stays pending.
     */
    public void flush() throws IOException {
        if (out != null)
            out.flush();
    }

    public void close() throws IOException {
        if (out == null)
            return;
        OutputStream target = out;
        writePaddingBits();
        target.flush();
        out = null;
    }
}
