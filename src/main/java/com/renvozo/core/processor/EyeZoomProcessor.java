/*
 * Runs a native eye-zoom pass on a Bitmap or a NativeBitmap, driven by an InterPoint handle and a
 * level. Both public methods return the native result, return false without calling native code
 * when either input is null, and log the elapsed time whenever the image is present.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class EyeZoomProcessor {
    public static boolean autoZoomEye(Bitmap bitmap, InterPoint mInterPoint, float level) {
        boolean ret = false;

        long timeBegin = System.currentTimeMillis();
        // Unlike the brightening calls, the InterPoint is required here: a null one returns false,
        // and no error is logged.
        if (bitmap != null && mInterPoint != null) {
            ret = nativeAutoZoomEye_bitmap(bitmap, mInterPoint.nativeInstance(), level);
        }

        long timeUse = System.currentTimeMillis() - timeBegin;
        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore autoZoomEye(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ret;
    }

    private static native boolean nativeAutoZoomEye_bitmap(Bitmap bitmap, int mInterPoint, float level); //返回false代表出错

    public static boolean autoZoomEye(NativeBitmap bitmap, InterPoint mInterPoint, float level) {
        boolean ret = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null && mInterPoint != null) {
            // The NativeBitmap goes to native code as the int from nativeInstance().
            ret = nativeAutoZoomEye(bitmap.nativeInstance(), mInterPoint.nativeInstance(), level);
        }
        long timeUse = System.currentTimeMillis() - timeBegin;

        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore autoZoomEye(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ret;
    }

    private static native boolean nativeAutoZoomEye(int bitmap, int mInterPoint, float level);

}
