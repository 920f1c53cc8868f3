/*
 * Forwards info and error messages to android.util.Log under the caller's tag.
 */
package com.renvozo.core.types;

import android.util.Log;

/**
 * Log output of the image library.
 */
public class NDebug {
    public static String TAG = "NDebug";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
