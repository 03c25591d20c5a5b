/*
 * Stand-in for the SIMalliance Open Mobile API's org.simalliance.openmobileapi.util.ResponseApdu
 * (served by no registry). A card response: data followed by the status word SW1 SW2.
 * Only the members this app calls.
 */
package org.simalliance.openmobileapi.util;

import java.util.Arrays;

public class ResponseApdu {
    private final byte[] mData;
    private final int mSw1;
    private final int mSw2;

    /** IllegalArgumentException when the response is null or shorter than a status word. */
    public ResponseApdu(byte[] respApdu) {
        if (respApdu == null || respApdu.length < 2) {
            throw new IllegalArgumentException("a response APDU has at least 2 bytes");
        }
        mData = Arrays.copyOf(respApdu, respApdu.length - 2);
        mSw1 = respApdu[respApdu.length - 2] & 0xFF;
        mSw2 = respApdu[respApdu.length - 1] & 0xFF;
    }

    public byte[] getData() {
        return mData.clone();
    }

    public int getSw1Value() {
        return mSw1;
    }

    public int getSw2Value() {
        return mSw2;
    }

    public boolean isSuccess() {
        return mSw1 == 0x90 && mSw2 == 0x00;
    }
}
