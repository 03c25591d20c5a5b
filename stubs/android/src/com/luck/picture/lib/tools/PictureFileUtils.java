/*
 * Stand-in for PictureSelector's com.luck.picture.lib.tools.PictureFileUtils (PictureSelector 2.x
 * is served by no registry). Only deleteCacheDirFile: deletes the cropped copies (files directly
 * in the app's cache dir) and the compressed copies (cache dir's "picture_cache"), as the library
 * does; the picked originals stay.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    public static final String COMPRESS_DIR = "picture_cache";

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        deleteFilesIn(context.getCacheDir());
        deleteFilesIn(new File(context.getCacheDir(), COMPRESS_DIR));
    }

    private static void deleteFilesIn(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
