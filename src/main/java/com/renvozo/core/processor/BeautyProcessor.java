/*
 * Applies beauty effects by passing images to native code, and each effect except skin color
 * adjustment has one overload for an Android Bitmap and one for a NativeBitmap handle. Every
 * public method has the same shape. A null image returns false without a native call or a log
 * line; otherwise the method returns the native result and logs the image size and elapsed
 * milliseconds. Face and point data reach the native skin beauty call as int handles, with 0
 * standing for absent.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * beauty effects
 */
public class BeautyProcessor {
    public static final int TYPE_PHONE_CUSTOM = 0;
    public static final int MAX_BEAUTY_LEVEL = 7;
    /**
     * Evaluates to 4, three steps below the maximum of 7.
     */
    public static final int DEFAULT_BEAUTY_LEVEL = MAX_BEAUTY_LEVEL - 3;

    /**
     * Native entry points come in pairs: the _Bitmap or _bitmap forms take the Java Bitmap object
     * itself, and the others take a NativeBitmap's int handle.
     */
    private native static boolean nativeSimpleBeauty_Bitmap(Bitmap inOutImage, int level);
    private native static boolean nativeSimpleBeauty(int nativeInstance, int level);
    private native static boolean nativeSimpleBeautyExt_Bitmap(Bitmap inOutImage,
            int type, int level,
            float strengh, float contrast);
    private native static boolean nativeSimpleBeautyExt(int nativeInstance,
            int type, int level,
            float strengh, float contrast);
    private native static boolean nativeAutoContrast_bitmap(Bitmap inOutImage, float strengh);
    private native static boolean nativeAutoContrast(int nativeInstance, float strengh);

    private native static boolean nativeSkinBeauty_bitmap(Bitmap inOutImage,int faceInstance,int inData, boolean fullFace, float smooth, int mode);
    private native static boolean nativeSkinBeauty(int imageInstance, int faceInstance,int inData, boolean fullFace, float smooth, int mode);

    private native static boolean nativeSkinColorAdjust(int imageInstance, float level);

    /**
     * Returns the native call's result, or false for a null image.
     */
    public static boolean simpleBeauty(Bitmap inOutImage, int level) {
        boolean res = false;
        // Timing starts before the null check but is logged only for a non-null image, and the
        // other methods in this class do the same.
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeSimpleBeauty_Bitmap(inOutImage, level);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeauty(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    public static boolean simpleBeauty(NativeBitmap inOutImage, int level) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeSimpleBeauty(inOutImage.nativeInstance(), level);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeauty(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * The version, light and saturation arguments go into the native type, strengh and contrast
     * positions, in that order.
     */
    public static boolean simpleBeautyExt(Bitmap inOutImage,int version, int level,float light,float saturation) {

        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeSimpleBeautyExt_Bitmap(inOutImage,version,level,light,saturation);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeautyExt(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;

    }

    /**
     * Uses the same argument mapping as the Bitmap overload, but hands native code the image's
     * handle.
     */
    public static boolean simpleBeautyExt(NativeBitmap inOutImage,int version,int level, float light, float saturation) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeSimpleBeautyExt(inOutImage.nativeInstance(),version,level,light,saturation);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeautyExt(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * The contrast value is passed as the native strengh parameter.
     */
    public static boolean autoContrast(Bitmap inOutImage, float contrast) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeAutoContrast_bitmap(inOutImage, contrast);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore autoContrast(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    public static boolean autoContrast(NativeBitmap inOutImage, float contrast) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeAutoContrast(inOutImage.nativeInstance(), contrast);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore autoContrast(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * A null faceData or interPoint is sent as handle 0, and this overload always passes 0 as the
     * final mode argument.
     */
    public static boolean skinBeauty(Bitmap inOutImage, FaceData faceData,InterPoint interPoint, boolean fullFace,float smooth) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeSkinBeauty_bitmap(inOutImage,(faceData == null ? 0 : faceData.nativeInstance()), (interPoint == null ? 0 : interPoint.nativeInstance()), fullFace,smooth,0);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore skinBeauty(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * Works like the Bitmap overload but passes the image's native handle; null face and point
     * objects also become 0, and mode stays 0.
     */
    public static boolean skinBeauty(NativeBitmap inOutImage, FaceData faceData,InterPoint interPoint, boolean fullFace,float smooth) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeSkinBeauty(inOutImage.nativeInstance(),(faceData == null ? 0 : faceData.nativeInstance()), (interPoint == null ? 0 : interPoint.nativeInstance()), fullFace,smooth,0);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore skinBeauty(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * This adjustment exists only in a NativeBitmap form, and level goes to native code unchanged.
     */
    public static boolean skinColorAdjust(NativeBitmap inOutImage,float level) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeSkinColorAdjust(inOutImage.nativeInstance(),level);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore skinColorAdjust(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }
}
