/*
 * Runs eye-brightening passes in native code on either an android Bitmap or a NativeBitmap. The
 * autoBrightEye pair forwards the image along with int handles from an optional FaceData and an
 * optional InterPoint plus a level, while the brightProc pair forwards only an intensity and a
 * radius. Each public method rejects a null image with an error log and a false result, otherwise
 * it returns the native result, and it logs the elapsed time whenever the image is present.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class EyeBrightProcessor {
    /**
     * Bitmap variant; the face data and point set are optional, while the bitmap is required.
     */
    public static boolean autoBrightEye(Bitmap bitmap, FaceData mFaceData, InterPoint mInterPoint, float level) {
        boolean ret = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null) {
            // A missing FaceData or InterPoint is sent to native code as handle 0 rather than
            // stopping the call, so native code decides how to handle their absence.
            int faceDataHandle = 0;
            if (mFaceData != null) {
                faceDataHandle = mFaceData.nativeInstance();
            }
            int interpointHandle = 0;
            if (mInterPoint != null) {
                interpointHandle = mInterPoint.nativeInstance();
            }
            // The result comes straight from native code, so false here means the native pass
            // reported a failure.
            ret = nativeAutoBrightEye_bitmap(bitmap, faceDataHandle, interpointHandle, level);
        } else {
            // With no image there is no native call, and ret stays false.
            NDebug.e(NDebug.TAG, "ERROR:EyeBrightProcessor autoBrightEye,input bitmap is null");
        }

        long timeUse = System.currentTimeMillis() - timeBegin;
        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore autoBrightEye(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ret;
    }

    /**
     * Same flow as the Bitmap variant, but the image is passed as the int from
     * bitmap.nativeInstance().
     */
    public static boolean autoBrightEye(NativeBitmap bitmap, FaceData mFaceData, InterPoint mInterPoint, float level) {
        boolean ret = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null) {
            int faceDataHandle = 0;
            if (mFaceData != null) {
                faceDataHandle = mFaceData.nativeInstance();
            }
            int interpointHandle = 0;
            if (mInterPoint != null) {
                interpointHandle = mInterPoint.nativeInstance();
            }
            ret = nativeAutoBrightEye(bitmap.nativeInstance(), faceDataHandle, interpointHandle, level);
        } else {
            NDebug.e(NDebug.TAG, "ERROR:EyeBrightProcessor autoBrightEye,input bitmap is null");
        }

        long timeUse = System.currentTimeMillis() - timeBegin;
        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore autoBrightEye(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ret;
    }

    private static native boolean nativeAutoBrightEye(int bitmap, int mFaceData, int mInterPoint, float level); //返回false代表出错

    private static native boolean nativeAutoBrightEye_bitmap(Bitmap bitmap, int mFaceData, int mInterPoint, float level);

    /*默认变亮强度*/
    public static final int DEFAULT_BRIGHT_INTENSITY = 5;

    /*默认变亮半径*/
    public static final int DEFAULT_BRIGHT_RADIUS = 16;

    /**
     * Forwards intensity and radius unchanged; neither value is range-checked here.
     */
    public static boolean brightProc(Bitmap bitmap, int intensity, int radius) {
        boolean ok = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null) {
            // The native result becomes the return value; a null bitmap leaves ok false.
            ok = nativeBrightEye_bitmap(bitmap, intensity, radius);
        } else {
            NDebug.e(NDebug.TAG, "ERROR:EyeBrightProcessor brightProc,input bitmap is null");
        }
        long timeUse = System.currentTimeMillis() - timeBegin;

        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore brightProc(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ok;
    }

    private static native boolean nativeBrightEye_bitmap(Bitmap bitmap, int intensity, int radius);

    /**
     * NativeBitmap variant of brightProc that passes bitmap.nativeInstance() in place of the
     * Bitmap.
     */
    public static boolean brightProc(NativeBitmap bitmap, int intensity, int radius) {
        boolean ok = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null) {
            ok = nativeBrightEye(bitmap.nativeInstance(), intensity, radius);
        } else {
            NDebug.e(NDebug.TAG, "ERROR:EyeBrightProcessor brightProc,input bitmap is null");
        }
        long timeUse = System.currentTimeMillis() - timeBegin;

        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore brightProc(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ok;
    }

    private static native boolean nativeBrightEye(int bitmap, int intensity, int radius);

}
