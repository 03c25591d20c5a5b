/*
 * Stand-in for the QR scanner library's com.uuzuche.lib_zxing.activity.ZXingLibrary (served by no
 * registry). The real initDisplayOpinion measures the screen for the camera preview; the stand-in
 * CaptureActivity has no preview, so there is nothing to measure.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
