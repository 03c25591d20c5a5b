/*
 * Stand-in for blankj AndroidUtilCode's com.blankj.utilcode.util.FileUtils (the served 1.30.7
 * needs androidx and lacks deleteFile(File); 1.2x is served by no registry). Only the members this
 * app calls.
 */
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** True when the file is gone afterwards; a directory is not deleted. */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }
}
