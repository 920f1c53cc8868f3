package com.renvozo.realtime.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

public class LogUtils {
    public static final String TAG = "lier";

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Logs the device's free memory, its low-memory flag and its threshold at debug level under
     * the shared TAG.
     */
    public static void logMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // A right shift by 20 divides by 1,048,576, so the number printed before "M" is the
        // megabyte value. For example 2,147,483,648 bytes prints 2048.
        debug(TAG, "系统剩余内存:" + (memInfo.availMem >> 20) + "M");
        debug(TAG, "系统是否处于低内存运行：" + memInfo.lowMemory);
        // The threshold uses the same shift by 20, so it is on the same scale as the free-memory
        // line.
        debug(TAG, "当系统剩余内存低于" + (memInfo.threshold >> 20) + "时就看成低内存运行");
    }
}
