/*
 * Stand-in for the Nationz BLE SIM SDK's com.nationz.sim.sdk.NationzSim (a private vendor SDK that
 * no registry serves; the BLE SIM is a device). It stands for one BLE SIM whose card is the eUICC
 * replacement stubs.server.Euicc. connect pairs at once when the name has 12 characters and the
 * PIN 6 digits (state 16), else fails (state 17); close disconnects (state 27); each change is
 * reported to the callback of the instance it was asked on.
 * wirteSync hands an APDU to the card as a real card would over T=0 chaining: a reply with more than
 * 256 data bytes comes as its first 256 bytes with SW 61xx, and GET RESPONSE (00 C0 00 00 Le) gives
 * the next Le bytes (61xx while more is left, then the card's own status word; 6Cxx for a Le
 * larger than what is left; 6985 when nothing is pending). Only the members this app calls.
 */
package com.nationz.sim.sdk;

import android.app.Application;

import java.util.Arrays;

import stubs.server.Euicc;

public class NationzSim {
    public static final int STATE_CONNECTED = 16;
    public static final int STATE_CONNECT_FAILED = 17;
    public static final int STATE_DISCONNECTED = 27;

    private static final int CHUNK = 256;

    private static int sConnectionState = STATE_DISCONNECTED;
    private static Euicc sCard;
    private static byte[] sPending;
    private static int sPendingOffset;
    private static byte[] sPendingSw;

    private final NationzSimCallback mCallback;

    private NationzSim(NationzSimCallback callback) {
        mCallback = callback;
    }

    /** Null when the application or callback is missing. */
    public static NationzSim initialize(Application application, NationzSimCallback callback) {
        if (application == null || callback == null) {
            return null;
        }
        synchronized (NationzSim.class) {
            if (sCard == null) {
                sCard = new Euicc();
            }
        }
        return new NationzSim(callback);
    }

    /** The stand-in pairs at once, so there is no connect timeout to set. */
    public static void setConnectTimeout(int seconds) {
    }

    public static synchronized int getConnectionState() {
        return sConnectionState;
    }

    public void connect(String name, String pin) {
        int state = name != null && name.length() == 12 && pin != null && pin.matches("\\d{6}")
                ? STATE_CONNECTED : STATE_CONNECT_FAILED;
        synchronized (NationzSim.class) {
            sConnectionState = state;
        }
        mCallback.onConnectionStateChange(state);
    }

    public void close() {
        synchronized (NationzSim.class) {
            if (sConnectionState != STATE_CONNECTED) {
                return;
            }
            sConnectionState = STATE_DISCONNECTED;
            sPending = null;
        }
        mCallback.onConnectionStateChange(STATE_DISCONNECTED);
    }

    /** The card's reply to apdu, null when not connected. */
    public byte[] wirteSync(byte[] apdu) {
        synchronized (NationzSim.class) {
            if (sConnectionState != STATE_CONNECTED || apdu == null) {
                return null;
            }
            if (apdu.length == 5 && apdu[0] == 0x00 && apdu[1] == (byte) 0xC0 && apdu[2] == 0x00 && apdu[3] == 0x00) {
                return getResponse(apdu[4] == 0 ? CHUNK : apdu[4] & 0xFF);
            }
            sPending = null;
            byte[] reply = sCard.transmit(apdu);
            if (reply == null || reply.length - 2 <= CHUNK) {
                return reply;
            }
            sPending = Arrays.copyOf(reply, reply.length - 2);
            sPendingSw = Arrays.copyOfRange(reply, reply.length - 2, reply.length);
            sPendingOffset = 0;
            return nextChunk(CHUNK);
        }
    }

    private static byte[] getResponse(int le) {
        if (sPending == null) {
            return new byte[]{0x69, (byte) 0x85};
        }
        int left = sPending.length - sPendingOffset;
        if (le > left) {
            return new byte[]{0x6C, (byte) left};
        }
        return nextChunk(le);
    }

    /** The next n pending bytes, then 61xx while more is left, else the card's status word. */
    private static byte[] nextChunk(int n) {
        byte[] out = new byte[n + 2];
        System.arraycopy(sPending, sPendingOffset, out, 0, n);
        sPendingOffset += n;
        int left = sPending.length - sPendingOffset;
        if (left > 0) {
            out[n] = 0x61;
            out[n + 1] = (byte) Math.min(left, CHUNK);
        } else {
            out[n] = sPendingSw[0];
            out[n + 1] = sPendingSw[1];
            sPending = null;
        }
        return out;
    }
}
