/*
 * Stand-in for blankj AndroidUtilCode's com.blankj.utilcode.util.DeviceUtils (the served 1.30.7
 * needs androidx; 1.2x is served by no registry). Only the members this app calls.
 */
package com.blankj.utilcode.util;

import android.os.Build;

import java.io.File;

public final class DeviceUtils {
    private static final String[] SU_LOCATIONS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** Build.MODEL without whitespace, "" when unknown. */
    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** Whether an su binary is in one of the usual places. */
    public static boolean isDeviceRooted() {
        for (String location : SU_LOCATIONS) {
            if (new File(location + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
