/*
 * Small file helpers: existence checks, parent-directory creation handed to NetworkUtil, and
 * deletion.
 */
package com.elrovio.utils;

import com.elrovio.net.NetworkUtil;

import java.io.File;

public class FileUtils {

    /**
     * False for a null or empty path.
     */
    public static boolean fileExists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static boolean ensureParentDirectory(String path) {
        return NetworkUtil.ensureParentDirExists(path);
    }

    public static boolean deleteFileAt(String path) {
        // Returns false without trying when the path is null, empty or missing.
        return fileExists(path) && new File(path).delete();
    }
}
