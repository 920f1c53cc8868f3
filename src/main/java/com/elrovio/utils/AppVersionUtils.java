/*
 * Reads this package's version code and name from PackageManager and compares dotted numeric
 * version strings. compareVersions turns both strings into int arrays with parseVersionParts,
 * compares them field by field, and treats trailing zero fields as equal.
 */
package com.elrovio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

/**
 * The class contains several methods to operate on the versions.
 */
public class AppVersionUtils {

    /**
     * Get current app version code.
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if getPackageInfo throws NameNotFoundException.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;

        } catch (NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionCode;
    }

    /**
     * Returns app version name.
     */
    public static String getVersionName(Context context) {
        // Variable to be returned
        String versionName = null;

        // Find version name
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Null if the lookup threw.
        return versionName;
    }

    /**
     * Makes an array of integer from a version string.
     */
    public static int[] parseVersionParts(String v) {
        // Stays null for a null or empty string; otherwise the array has one int per dot-separated
        // field, e.g. "2.10.3" gives {2, 10, 3}.
        int[] ret = null;
        if (!TextUtils.isEmpty(v)) {
            String[] parts = v.split("\\.");
            ret = new int[parts.length];
            for (int i = 0; i < parts.length; ++i) {
                // A non-numeric field such as the "a" in "1.a" makes Integer.valueOf throw
                // NumberFormatException, and it is not caught here.
                ret[i] = Integer.valueOf(parts[i]);

            }
        }
        return ret;
    }

    /**
     * Compares two versions part by part.
     */
    public static int compareVersions(String v1, String v2) {
        // Returned unchanged (0) when either string is null or empty, and when every compared
        // field matches.
        int ret = 0;

        if (!TextUtils.isEmpty(v1) &&
                !TextUtils.isEmpty(v2)) {
            int[] p1 = parseVersionParts(v1);
            int[] p2 = parseVersionParts(v2);
            // Fields are compared as numbers, not text, so "1.10" ranks above "1.9" because 10 >
            // 9.
            int len = Math.min(p1.length, p2.length);
            for (int i = 0; i < len; ++i) {
                if (p1[i] < p2[i]) {
                    return -1;

                } else if (p1[i] > p2[i]) {
                    return 1;

                }
            }
            // Only the longer array has leftover fields, and any nonzero one decides the result.
            // For example, "1.2" vs "1.2.0" returns 0, and "1.2.1" vs "1.2" returns 1.
            if (p1.length > len) {
                for (int i = len; i < p1.length; ++i) {
                    if (p1[i] > 0) {
                        return 1;

                    }
                }
            } else if (p2.length > len) {
                for (int i = len; i < p2.length; ++i) {
                    if (p2[i] > 0) {
                        return -1;

                    }
                }
            }
        }
        return ret;
    }
}
