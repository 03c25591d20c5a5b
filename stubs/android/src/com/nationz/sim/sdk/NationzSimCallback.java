/*
 * Stand-in for the Nationz BLE SIM SDK's com.nationz.sim.sdk.NationzSimCallback (a private vendor
 * SDK that no registry serves). The events NationzSim reports.
 */
package com.nationz.sim.sdk;

public interface NationzSimCallback {
    void onMsgWrite(int result);

    /** 16 connected, 17 connection failed, 27 disconnected, 28 busy. */
    void onConnectionStateChange(int state);

    void onMsgBack(byte[] value);

    void onMsgBack(String pacName, String appName);
}
