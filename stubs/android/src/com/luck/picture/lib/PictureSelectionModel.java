/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x is
 * served by no registry). The chained options this app sets; forResult starts the stand-in picker
 * (PictureSelectorActivity) with them.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity mActivity;
    private final Intent mIntent;

    /** The stand-in picker makes images only, whatever the mime type. */
    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class);
        mIntent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        mIntent.putExtra(PictureSelectorActivity.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE);
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, 9);
    }

    /** Whether the gallery also offers to take a picture. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_SHOW_CAMERA, isCamera);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_ENABLE_CROP, enable);
        return this;
    }

    /** The stand-in has no crop frame to drag: its crop is always the centred square. */
    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /** Folder, under the app's cache dir, where the camera puts its pictures. */
    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_OUTPUT_CAMERA_PATH, outputCameraPath);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    /** Media already picked: the gallery shows them chosen and returns them with the new ones. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_SELECTION_MEDIA,
                selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia));
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
