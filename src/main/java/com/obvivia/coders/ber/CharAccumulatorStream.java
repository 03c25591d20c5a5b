package com.obvivia.coders.ber;

import java.io.ByteArrayOutputStream;

/**
 * Gathers the octets of a segmented 8-bit character string; each octet is one character.
 */
class CharAccumulatorStream extends ByteArrayOutputStream {

    CharAccumulatorStream() {
    }

    public synchronized String toString() {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++)
            sb.append((char) (buf[i] & 0xff));
        return sb.toString();
    }
}
