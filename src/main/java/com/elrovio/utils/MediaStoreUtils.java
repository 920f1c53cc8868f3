/*
 * Registers images with the MediaStore external images table and offers small file helpers. Each
 * row carries a title, display name, a fixed image/jpeg MIME type, the file path in DATA and the
 * current time as date taken; insertImage and insertImageFromPath insert one row, while
 * buildImageValues produces rows for bulkInsertImages. scanMediaFile broadcasts a media-scan
 * request for a path instead, and the remaining methods check image extensions and resolve public
 * storage directories.
 */
package com.elrovio.utils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

@SuppressLint("DefaultLocale")
public class MediaStoreUtils {

    /**
     * Inserts one row with the given title; any failure returns null.
     */
    public static Uri insertImage(Context context, String path, String title) {
        Uri uri = null;
        try {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.Media.TITLE, title);
            cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title);
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cv.put(MediaStore.Images.ImageColumns.DATA, path);
            long dateTaken = System.currentTimeMillis();
            cv.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        } catch (Exception ex) {
            ex.printStackTrace();
            uri = null;
        }
        return uri;
    }

    public static Uri insertImageFromPath(String orignalPath, Context context) {
        Uri uri = null;
        try {
            // Title is the text after the last '/': "/sdcard/DCIM/a.jpg" gives "a.jpg", and a path
            // without '/' gives the whole string since -1+1 is 0.
            String title = orignalPath.substring(orignalPath.lastIndexOf("/") + 1);
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.Media.TITLE, title);
            cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title);
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cv.put(MediaStore.Images.ImageColumns.DATA, orignalPath);
            long dateTaken = System.currentTimeMillis();
            cv.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        } catch (Exception ex) {
            ex.printStackTrace();
            uri = null;
        }
        return uri;
    }

    public static void scanMediaFile(String path, Context context) {
        try {
            Uri uriFile = Uri.parse("file://" + path);
            Intent scanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriFile);
            context.sendBroadcast(scanIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the same columns as insertImage without inserting, so many rows can go to
     * bulkInsertImages in one call.
     */
    public static ContentValues buildImageValues(String path, String title) {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.TITLE, title);
        cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title);
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cv.put(MediaStore.Images.ImageColumns.DATA, path);
        long dateTaken = System.currentTimeMillis();
        cv.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        return cv;
    }

    /**
     * Returns -1 for a null context, a null array or an empty array, the resolver's inserted row
     * count on success, and 0 if bulkInsert throws.
     */
    public static int bulkInsertImages(Context context, ContentValues[] bulkToInsert) {
        int n = -1;
        if (context == null || bulkToInsert == null || bulkToInsert.length < 1) {
            return n;
        } else {
            n = 0;
        }

        try {
            n = context.getContentResolver().bulkInsert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bulkToInsert);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return n;
    }

    /**
     * Case-insensitive suffix check over five extensions; null or empty names return false.
     */
    public static boolean isImageFile(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            final String fileNameLowCase = fileName.toLowerCase();
            if (fileNameLowCase.endsWith(".jpg") || fileNameLowCase.endsWith(".gif")
                    || fileNameLowCase.endsWith(".png") || fileNameLowCase.endsWith(".jpeg")
                    || fileNameLowCase.endsWith(".bmp")) {
                return true;
            }
        }
        return false;
    }

    public static String getDcimPath() {
        return getPublicDirectory(Environment.DIRECTORY_DCIM);
    }

    public static String getDownloadsPath() {
        return getPublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Absolute path of the shared external directory for a type such as DIRECTORY_DCIM.
     */
    public static String getPublicDirectory(String type) {
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }

}
