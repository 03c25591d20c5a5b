/*
 * Stand-in for blankj AndroidUtilCode's com.blankj.utilcode.util.NetworkUtils (the served 1.30.7
 * needs androidx; 1.2x is served by no registry). Only the members this app calls.
 * isAvailableByPing asks java.net.InetAddress.isReachable instead of running a shell ping.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Reads connectivity through the Application held by Utils, and takes the reachability and address
 * answers from java.net.
 */
public final class NetworkUtils {
    private static final int PING_TIMEOUT_MS = 3000;

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the host answers within 3 seconds. */
    public static boolean isAvailableByPing(String host) {
        if (host == null || host.trim().isEmpty()) {
            return false;
        }
        try {
            // isReachable uses an ICMP echo where the process may send one and otherwise tries a
            // TCP connection to port 7, so a host that refuses both counts as unreachable even if
            // a shell ping would get an answer.
            return InetAddress.getByName(host.trim()).isReachable(PING_TIMEOUT_MS);
        } catch (IOException e) {
            return false;
        }
    }

    /** The first address of an interface that is up and not loopback, "" when there is none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = ni.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (inetAddress.isLoopbackAddress()) {
                        continue;
                    }
                    String hostAddress = inetAddress.getHostAddress();
                    boolean isIPv4 = inetAddress instanceof Inet4Address;
                    if (useIPv4) {
                        if (isIPv4) {
                            return hostAddress;
                        }
                    } else if (!isIPv4) {
                        int index = hostAddress.indexOf('%');
                        return index < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, index).toUpperCase();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
