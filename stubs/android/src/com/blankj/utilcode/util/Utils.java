/*
 * Stand-in for blankj AndroidUtilCode's com.blankj.utilcode.util.Utils (the served 1.30.7 needs
 * androidx; the 1.2x this app was written against is served by no registry). Only the members this
 * app calls: it keeps the Application that the other utils use.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        return sApplication;
    }
}
