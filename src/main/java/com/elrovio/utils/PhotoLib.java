package com.elrovio.utils;

import android.os.Environment;

/**
 * CAMERA_DIR is read once, when the class first loads.
 */
public class PhotoLib {
    /**
     * The public DCIM folder, with a trailing separator.
     */
    public static final String CAMERA_DIR = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + "/";
}
