package com.obvivia.coders.ber;

import com.obvivia.util.UTF8Writer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * UTF-8 writer over a BER output: octets written to it go straight to the output, and
 * writeChar puts a character there in UTF-8.
 */
class BerUTF8Writer extends UTF8Writer {

    private final OutputStream mOut;

    BerUTF8Writer(OutputStream out) {
        mOut = out;
    }

    public void write(int b) throws IOException {
        mOut.write(b);
    }
}
