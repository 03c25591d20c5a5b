/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (PictureSelector 2.x is
 * served by no registry). The constants this app and the stand-in picker use.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;

    /** Extra of the picker's result intent: an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
