/*
 * Applies film-focus and stack blur effects to a Bitmap or a NativeBitmap through native code.
 * Only the nine-parameter filmFocus overloads and the two stackBlur methods call native code. The
 * shorter filmFocus overloads choose preset values, scale the blur radius to the image size and
 * delegate to the nine-parameter ones. A null image returns false without a native call, and each
 * native call logs the image size and elapsed milliseconds.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * blur effects
 */
public class BlurProcessor {

    /**
     * blur type:normal template
     */
    public static final int TYPE_FOCUS_NORMAL = 0;
    /**
     * blur type:template1
     */
    public static final int TYPE_FOCUS_1 = 1;

    /**
     * Face data reaches native code as an int handle, with 0 meaning none; the float parameters
     * arrive unchanged from the public overloads.
     */
    private native static boolean nativeFilmFocus(int nativeInstance,
                                              int dataInstance,
                                              float focusPos,
                                              float focusRange,
                                              float near,
                                              float far,
                                              float horizontal_angle,
                                              float vertical_angle,
                                              float blurRadius);

    /**
     * Same parameters as nativeFilmFocus, except that it takes the Java Bitmap object itself
     * instead of an image handle.
     */
    private native static boolean nativeFilmFocus_bitmap(Bitmap inOutImage,
                                                     int dataInstance,
                                                     float focusPos,
                                                     float focusRange,
                                                     float near,
                                                     float far,
                                                     float horizontal_angle,
                                                     float vertical_angle,
                                                     float blurRadius);

    private native static boolean nativeStackBlur_bitmap(Bitmap inOutImage,
                                                     int radius);

    private native static boolean nativeStackBlur(int nativeInstance,
                                              int radius);


    /**
     * film focus effect
     *
     * @param inOutImage
     * @param faceData
     * @param focusPos
     * @param focusRange
     * @param near
     * @param far
     * @param horizontal_angle
     * @param vertical_angle
     * @param blurRadius
     * @return
     */
    public static boolean filmFocus(Bitmap inOutImage, FaceData faceData,
                                    float focusPos, float focusRange, float near, float far,float horizontal_angle,float vertical_angle, float blurRadius) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            // A null faceData becomes handle 0, so native code receives no face data.
            res = nativeFilmFocus_bitmap(inOutImage, (faceData == null ? 0 : faceData.nativeInstance()),
                    focusPos, focusRange, near, far, horizontal_angle, vertical_angle, blurRadius);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * film focus effect
     *
     * @param inOutImage output
     * @param faceData
     * @param focusPos
     * @param focusRange
     * @param near
     * @param far
     * @param horizontal_angle
     * @param vertical_angle
     * @param blurRadius
     * @return
     */
    public static boolean filmFocus(NativeBitmap inOutImage, FaceData faceData,
                                    float focusPos, float focusRange, float near, float far,float horizontal_angle,float vertical_angle, float blurRadius) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeFilmFocus(inOutImage.nativeInstance(), (faceData == null ? 0 : faceData.nativeInstance()), focusPos, focusRange, near, far, horizontal_angle, vertical_angle, blurRadius);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * film focus
     *
     * @param inOutImage
     * @param type TYPE_FOCUS_NORMAL = 0;TYPE_FOCUS_1 = 1;
     * @return
     */
    public static boolean filmFocus(NativeBitmap inOutImage, FaceData faceData, int type) {
        float focusPos;
        float focusRange;
        float near;
        float far;
        float horizontal_angle;
        float vertical_angle;
        float blurRadius;

        // TYPE_FOCUS_1 has its own preset; TYPE_FOCUS_NORMAL and any other value share the default
        // preset.
        switch (type) {
            case TYPE_FOCUS_1:
                focusPos = 0.14f;
                focusRange = 0.28f;
                near = 0.8f;
                far = 0.5f;
                horizontal_angle = 1.35f;
                vertical_angle = 0.15f;
                blurRadius = 11.f;
                break;
            case TYPE_FOCUS_NORMAL:
            default:
                focusPos = 0.12f;
                focusRange = 0.25f;
                near = 0.8f;
                far = 0.5f;
                horizontal_angle = 1.35f;
                vertical_angle = 0.18f;
                blurRadius = 8.f;
                break;
        }
        if (null != inOutImage) {
            // Scales the preset radius, given for a 1280-pixel long side, to this image with a
            // floor of 1. For a 1920*1080 image the default 8 becomes 1920*8/1280 = 12 and the
            // type 1 value of 11 becomes 16.5. A 100-pixel image gives 0.625, which is raised to
            // 1. With a null image the preset stays and the delegated call returns false.
            blurRadius = Math.max(1.f, Math.max(inOutImage.getWidth(), inOutImage.getHeight()) * blurRadius / 1280.f);
        }
        return filmFocus(inOutImage, faceData, focusPos, horizontal_angle, near, far, focusRange, vertical_angle, blurRadius);
    }

    /**
     * film focus effect.
     *
     * @param inOutImage
     * @return
     */
    public static boolean filmFocus(Bitmap inOutImage, FaceData faceData) {
        // These defaults apply when at least one face is present; with no faces, the focus
        // position and both angles are replaced below.
        float focusPos = 0.1f;
        float focusRange = 1.85f;
        float near = 0.3f;
        float far = 0.3f;
        float horizontal_angle = 0.25f;
        float vertical_angle = 0.12f;
        boolean res = false;

        if (null != inOutImage) {
            // blur radius scaled from 15 at 1280px, whole pixels
            int blurRadius = (int) Math.max(1.f, Math.max(inOutImage.getWidth(), inOutImage.getHeight()) * 15 / 1280.f);
            // A null faceData or a face count of zero or less switches to the no-face values 0.28,
            // 0.35 and 0.3; faceData is still passed on, even when null.
            if (faceData == null || faceData.getFaceCount() <=0){
                focusPos = 0.28f;
                vertical_angle = 0.35f;
                horizontal_angle = 0.3f;
            }
            // The int radius widens to float for the nine-parameter overload.
            res = filmFocus(inOutImage, faceData,
                    focusPos, focusRange, near, far, horizontal_angle, vertical_angle, blurRadius);
        }

        return res;
    }

    /**
     * film focus effect
     *
     * @param inOutImage
     * @param focusPos
     * @param horizontal_angle
     * @param vertical_angle
     * @param blurRadius
     * @return
     */
    public static boolean filmFocus(NativeBitmap inOutImage,
                                    float focusPos, float horizontal_angle, float vertical_angle, float blurRadius) {
        // Fixes focusRange at 1.85 and near and far at 0.3, the same values as the face-based
        // defaults, and passes no face data.
        return filmFocus(inOutImage, null, focusPos, 1.85f, 0.3f, 0.3f, horizontal_angle, vertical_angle, blurRadius);
    }

    /**
     * film focus effect
     *
     * @param inOutImage
     * @return
     */
    public static boolean filmFocus(NativeBitmap inOutImage, FaceData faceData) {
        // Matches the Bitmap overload above, with the same defaults, radius truncation and no-face
        // substitution, but calls the NativeBitmap form.
        float focusPos = 0.1f;
        float focusRange = 1.85f;
        float near = 0.3f;
        float far = 0.3f;
        float horizontal_angle = 0.25f;
        float vertical_angle = 0.12f;
        boolean res = false;

        if (null != inOutImage) {
            // blur radius scaled from 15 at 1280px, whole pixels
            int blurRadius = (int) Math.max(1.f, Math.max(inOutImage.getWidth(), inOutImage.getHeight()) * 15 / 1280.f);
            if (faceData == null || faceData.getFaceCount() <=0){
                focusPos = 0.28f;
                vertical_angle = 0.35f;
                horizontal_angle = 0.3f;
            }
            res = filmFocus(inOutImage, faceData,
                    focusPos, focusRange, near, far, horizontal_angle, vertical_angle, blurRadius);
        }

        return res;
    }

    /**
     * The radius goes to native code as given, with no scaling to image size.
     */
    public static boolean stackBlur(NativeBitmap inOutImage,
                                    int radius) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeStackBlur(inOutImage.nativeInstance(), radius);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore stackBlur(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    /**
     * Bitmap form of stackBlur; its log line uses the same stackBlur label.
     */
    public static boolean stackBlur_bitmap(Bitmap inOutImage,int radius){
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (null != inOutImage) {
            res = nativeStackBlur_bitmap(inOutImage,radius);
        }
        long t2 = System.currentTimeMillis();
        if (null != inOutImage) {
            NDebug.i(NDebug.TAG, "effectcore stackBlur(" + inOutImage.getWidth() + "*" + inOutImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }

        return res;
    }
}
