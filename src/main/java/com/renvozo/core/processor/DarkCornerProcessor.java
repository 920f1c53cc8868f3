/*
 * Applies one of fifteen numbered overlay effects to an image by choosing an asset path from an
 * integer type code and handing it, a fixed blend asset path and an alpha value to native code.
 * Two public entry points do the same dispatch: one works on an android Bitmap, the other on a
 * NativeBitmap, whose int handle from nativeInstance() is passed instead. Each also has a shorter
 * overload that fills in alpha with a default. Every call times itself and logs the image size,
 * type and elapsed milliseconds when the image is not null. No state is kept between calls.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class DarkCornerProcessor {

    /**
     * Alpha used by the overloads that take no alpha argument; no method in this class checks or
     * clamps alpha, so any float reaches native code as is.
     */
    private static final float DEFAULT_ALPHA = 1.0f;

    /**
     * Accepted type codes; the numbering skips 3, 9, 10 and 11, so those values, like any other
     * unlisted int, fall to the default branch and leave the image untouched.
     */
    public static final int TYPE_ANJIAO_1 = 1;
    public static final int TYPE_ANJIAO_2 = 2;
    public static final int TYPE_ANJIAO_4 = 4;
    public static final int TYPE_ANJIAO_5 = 5;
    public static final int TYPE_ANJIAO_6 = 6;
    public static final int TYPE_ANJIAO_7 = 7;
    public static final int TYPE_ANJIAO_8 = 8;
    public static final int TYPE_ANJIAO_12 = 12;
    public static final int TYPE_ANJIAO_13 = 13;
    public static final int TYPE_ANJIAO_14 = 14;
    public static final int TYPE_ANJIAO_15 = 15;
    public static final int TYPE_ANJIAO_16 = 16;
    public static final int TYPE_ANJIAO_17 = 17;
    public static final int TYPE_ANJIAO_18 = 18;
    public static final int TYPE_ANJIAO_19 = 19;

    /*
     * 暗角素材路径
     */
    private static final String SUCAI_ANJIAO_1 = "assets/style/A01.jpg"; // type=1
    private static final String SUCAI_ANJIAO_2 = "assets/style/A02.jpg"; // type=2
    private static final String SUCAI_ANJIAO_4 = "assets/style/A04.jpg"; // type=4
    private static final String SUCAI_ANJIAO_5 = "assets/style/A05.jpg"; // type=5
    private static final String SUCAI_ANJIAO_6 = "assets/style/A06.jpg"; // type=6
    private static final String SUCAI_ANJIAO_7 = "assets/style/A07.jpg"; // type=7
    private static final String SUCAI_ANJIAO_8 = "assets/style/A08.jpg"; // type=8
    private static final String SUCAI_ANJIAO_12 = "assets/style/A12.jpg"; // type=12
    private static final String SUCAI_ANJIAO_13 = "assets/style/A13.jpg"; // type=13
    private static final String SUCAI_ANJIAO_14 = "assets/style/A14.jpg"; // type=14
    private static final String SUCAI_ANJIAO_15 = "assets/style/A15.jpg"; // type=15
    private static final String SUCAI_ANJIAO_16 = "assets/style/A16.jpg"; // type=16
    private static final String SUCAI_ANJIAO_17 = "assets/style/A17.jpg"; // type=17
    private static final String SUCAI_ANJIAO_18 = "assets/style/A18.jpg"; // type=18
    /**
     * Each path pairs with the type constant of the same number, for example TYPE_ANJIAO_5 selects
     * assets/style/A05.jpg; this pairing exists only in the two switch statements, so adding a
     * type needs a new constant, a path and a case in both switches.
     */
    private static final String SUCAI_ANJIAO_19 = "assets/style/A19.jpg"; // type=19

    /**
     * The same blend asset is sent with every type in both overloads, as the third argument to
     * either native method.
     */
    private static final String SUCAI_BLEND = "assets/style/PSMultiply100.png"; // 默认混合方式PSMultiply100

    /**
     * Convenience overload that forwards with alpha 1.0f.
     */
    public static boolean darkCorner(Bitmap bitmap, int type) {
        return darkCorner(bitmap, type, DEFAULT_ALPHA);
    }

    /**
     * Works on the Bitmap directly through the _bitmap native method; a null bitmap skips both the
     * native call and the log, and the method still returns normally.
     */
    public static boolean darkCorner(Bitmap bitmap, int type, float alpha) {
        // Timing starts before the null check so the logged figure covers the whole dispatch, not
        // only the native call.
        long timeBegin = System.currentTimeMillis();
        if (bitmap != null) {
            // A type of 12, for example, matches TYPE_ANJIAO_12 and sends assets/style/A12.jpg
            // together with SUCAI_BLEND and the caller's alpha to native code.
            switch (type) {
                case TYPE_ANJIAO_1:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_1, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_2:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_2, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_4:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_4, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_5:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_5, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_6:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_6, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_7:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_7, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_8:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_8, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_12:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_12, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_13:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_13, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_14:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_14, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_15:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_15, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_16:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_16, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_17:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_17, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_18:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_18, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_19:
                    nativeDarkCorner_bitmap(bitmap, SUCAI_ANJIAO_19, SUCAI_BLEND, alpha);
                    break;
                // Unknown types make no native call but still reach the timing log below.
                default:
                    break;
            }
        }

        long timeUse = System.currentTimeMillis() - timeBegin;
        // The log reads width and height, so it is guarded by a null check to avoid dereferencing
        // a null bitmap.
        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore darkCorner(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") "
                    + " type=" + type + " use" + timeUse + " ms");
        }

        // The native boolean result is not kept; this method returns true on every path, including
        // a null bitmap or an unmatched type.
        return true;
    }

    /**
     * Convenience overload for NativeBitmap that forwards with alpha 1.0f.
     */
    public static boolean darkCorner(NativeBitmap bitmap, int type) {
        return darkCorner(bitmap, type, DEFAULT_ALPHA);
    }

    /**
     * Same dispatch as the Bitmap version, except that the image reaches native code as the int
     * returned by bitmap.nativeInstance(); it also returns true on every path.
     */
    public static boolean darkCorner(NativeBitmap bitmap, int type, float alpha) {
        long timeBegin = System.currentTimeMillis();
        if (bitmap != null) {
            switch (type) {
                case TYPE_ANJIAO_1:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_1, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_2:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_2, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_4:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_4, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_5:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_5, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_6:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_6, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_7:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_7, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_8:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_8, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_12:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_12, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_13:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_13, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_14:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_14, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_15:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_15, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_16:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_16, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_17:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_17, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_18:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_18, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_19:
                    nativeDarkCorner(bitmap.nativeInstance(), SUCAI_ANJIAO_19, SUCAI_BLEND, alpha);
                    break;
                default:
                    break;
            }
        }

        long timeUse = System.currentTimeMillis() - timeBegin;
        // Guarded like the Bitmap version because getWidth and getHeight are called on the bitmap.
        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore darkCorner(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") "
                    + " type=" + type + " use" + timeUse + " ms");
        }

        return true;
    }

    /**
     * Receives the int handle taken from a NativeBitmap plus the two asset paths and alpha.
     */
    private static native boolean nativeDarkCorner(int bitmap, String res_path, String blend_path, float alpha);

    /**
     * Receives the Bitmap object itself rather than a handle.
     */
    private static native boolean nativeDarkCorner_bitmap(Bitmap bitmap, String res_path, String blend_path,
            float alpha);

}
