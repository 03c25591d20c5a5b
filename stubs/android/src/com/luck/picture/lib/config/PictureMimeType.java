/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x is
 * served by no registry). Only ofImage(), the media kind the app picks.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
