/*
 * Stand-in for blankj AndroidUtilCode's com.blankj.utilcode.util.AppUtils (the served 1.30.7 needs
 * androidx and lacks getAppSignatureSHA1(); 1.2x is served by no registry). Only the members this
 * app calls, all about this app (Utils.getApp()) except isAppInstalled/launchApp.
 */
package com.blankj.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The label of this app, null when the package is unknown. */
    public static String getAppName() {
        PackageInfo pi = getPackageInfo(0);
        if (pi == null) {
            return null;
        }
        return pi.applicationInfo.loadLabel(Utils.getApp().getPackageManager()).toString();
    }

    /** versionName of this app, null when the package is unknown. */
    public static String getAppVersionName() {
        PackageInfo pi = getPackageInfo(0);
        return pi == null ? null : pi.versionName;
    }

    /** versionCode of this app, -1 when the package is unknown. */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        PackageInfo pi = getPackageInfo(0);
        return pi == null ? -1 : pi.versionCode;
    }

    /** SHA1 of this app's first signing certificate as colon-separated upper-case hex, "" when unsigned. */
    @SuppressWarnings("deprecation")
    public static String getAppSignatureSHA1() {
        PackageInfo pi = getPackageInfo(PackageManager.GET_SIGNATURES);
        if (pi == null) {
            return "";
        }
        Signature[] signatures = pi.signatures;
        if (signatures == null || signatures.length <= 0) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            return ConvertUtils.bytes2HexString(hash).replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", ":$0");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Whether a package with a launcher activity is installed. */
    public static boolean isAppInstalled(String packageName) {
        return packageName != null && !packageName.trim().isEmpty()
                && Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static void launchApp(String packageName) {
        if (packageName == null || packageName.trim().isEmpty()) {
            return;
        }
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Log.e("AppUtils", "Didn't exist launcher activity.");
            return;
        }
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static PackageInfo getPackageInfo(int flags) {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
