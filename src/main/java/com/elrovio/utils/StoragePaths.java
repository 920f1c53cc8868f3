/*
 * Builds file paths for photos, temporary images and cached data. Photos go to a fixed folder
 * under the public DCIM directory, named from the current time. Temporary files sit in the app
 * cache directory, with external cache preferred.
 */
package com.elrovio.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StoragePaths {
    private static final String APP_FOLDER = "BeautyPlusAir";

    /**
     * Computed once when the class loads; the folder itself is not created here.
     */
    public static final String CAMERA_DIR = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath()
            + "/"
            + APP_FOLDER + "/Camera";

    public static String createFileName() {
        return APP_FOLDER + "_" + TimeUtils.formatFileTime(System.currentTimeMillis());
    }

    /**
     * 获取应用缓存路径
     *
     * @param context
     * @return 应用缓存路径
     */
    public static String getCacheDirectory(Context context) {
        if (context == null) {
            return null;
        }

        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        return dir != null ? dir.getAbsolutePath() : context.getCacheDir()
                .getAbsolutePath();
    }

    /**
     * 新建拍照路径
     *
     * @return 拍照路径
     */
    public static String createPhotoPath() {

        // CAMERA_DIR has no trailing "/", so one is put between it and the file name.
        return CAMERA_DIR + "/" + createFileName() + ".jpg";
    }

    public static String getTempImagePath(Context context) {
        // With a null context the prefix is null, and string concatenation gives
        // "null/image_temp.jpg". The two paths below behave the same way.
        return getCacheDirectory(context) + "/image_temp.jpg";
    }

    public static String getOrgTempImagePath(Context context) {
        return getCacheDirectory(context) + "/org_image_temp.jpg";
    }

    public static String getAdvertsPath(Context context) {
        return getCacheDirectory(context) + "/.adverts";
    }
}
