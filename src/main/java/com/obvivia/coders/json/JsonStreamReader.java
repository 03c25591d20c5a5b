/*
 * Serves octets from an input stream through a 512-octet buffer; mPos is the next index, mLen the
 * count of valid octets.
 */
package com.obvivia.coders.json;

import java.io.IOException;
import java.io.InputStream;

/**
 * A JsonReader over the UTF-8 octets of an input stream.
 */
public class JsonStreamReader extends JsonReader {

    private final InputStream mSource;
    private final byte[] mBuffer = new byte[512];
    private int mPos = 0;
    private int mLen = 0;

    public JsonStreamReader(InputStream source) {
        mSource = source;
    }

    protected int read() throws IOException {
        if (mPos >= mLen) {
            mLen = mSource.read(mBuffer, 0, mBuffer.length);
            mPos = 0;
            // A read of zero or fewer octets counts as end of input.
            if (mLen <= 0) {
                mLen = 0;
                return -1;
            }
        }
        // The mask gives 0 to 255, so 0xC3 yields 195, not -61, and -1 still means end.
        return mBuffer[mPos++] & 0xff;
    }
}
