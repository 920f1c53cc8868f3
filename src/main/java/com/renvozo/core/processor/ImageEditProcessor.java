/*
 * Static wrappers that forward NativeBitmap edits to native routines by handle: rotation by
 * orientation code and angle, rotation via nativeRotateRegion, crop by fractions and vertical
 * stretch. Each method times its call and logs the image size and elapsed milliseconds. The
 * matrix-taking rotations turn a float array laid out as Matrix.getValues into an orientation code
 * from 0 to 8 before the native call. The crop turns fractional rect edges into pixel bounds
 * clamped to the bitmap. A null bitmap never reaches native code and the call returns false; no
 * state is shared between calls.
 */
package com.renvozo.core.processor;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class ImageEditProcessor
{
    private native static boolean nativeRotate(int nBitmap, int OrientationType, float fAngle);

    private native static boolean nativeRotateRegion(int nBitmap, int OrientationType, float fAngle);

    private native static boolean nativeCut(int nBitmap, int nLeft, int nTop, int nRight, int nBottom);

    private native static boolean nativeVerticleStretch(int nBitmap, float fStartPercent, float fEndPercent, float fRange);

    /**
     * Rotates by orientation code only, with the native angle fixed at 0; the code is clamped into
     * 0..8 first, so 12 becomes 8 and -3 becomes 0.
     */
    public static boolean rotate(NativeBitmap natiBitmap, int OrientationType) {

        long start = System.currentTimeMillis();

        boolean nRet = false;

        //增加引擎容错
        if (null != natiBitmap) {
            OrientationType = Math.max(0, Math.min(8, OrientationType));    //允许的角度为0~8
            nRet = nativeRotate(natiBitmap.nativeInstance(), OrientationType, 0);
        }

        long end = System.currentTimeMillis();

        // The null test is repeated because the timing spans both the guard and the native call; a
        // null bitmap returns false without any error log.
        if (null != natiBitmap) {
            NDebug.i(NDebug.TAG, "effectcore cutProcessor(" + natiBitmap.getWidth() + "*" + natiBitmap.getHeight() + ") use" + (end - start) + " ms");
        }
        return nRet;
    }


    /**
     * Derives an orientation code from the scale and skew entries of matrix, then passes it with
     * angle to nativeRotate; matrix must be indexable at the Matrix.MSCALE_X, MSKEW_X, MSKEW_Y and
     * MSCALE_Y positions, as an array filled by Matrix.getValues is.
     */
    public static boolean rotate(NativeBitmap nativeBitmap, float[] matrix, float angle) {

        long start = System.currentTimeMillis();

        boolean nRet = false;
        // Stays 0 when matrix is null or matches none of the eight exact plus-or-minus-one
        // patterns, for example a scaled matrix with MSCALE_X = 2.
        int OrientationType = 0;

        //增加引擎容错
        if (null == nativeBitmap) {
            NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor rotate," + "bitmap is null");
        } else {
            if (null != matrix) {
                // Tests use exact float equality and run in order: the four scale sign pairs give
                // 1 to 4 first, then the skew sign pairs give 7, 6, 5, 8. A matrix from
                // setRotate(90) has scale 0, MSKEW_X -1 and MSKEW_Y 1, so the code is 6.
                if ((matrix[Matrix.MSCALE_X] == 1f && matrix[Matrix.MSCALE_Y] == 1f)) {
                    OrientationType = 1;
                } else if ((matrix[Matrix.MSCALE_X] == -1f && matrix[Matrix.MSCALE_Y] == 1f)) {
                    OrientationType = 2;
                } else if ((matrix[Matrix.MSCALE_X] == -1f && matrix[Matrix.MSCALE_Y] == -1f)) {
                    OrientationType = 3;
                } else if ((matrix[Matrix.MSCALE_X] == 1f && matrix[Matrix.MSCALE_Y] == -1f)) {
                    OrientationType = 4;
                } else if ((matrix[Matrix.MSKEW_X] == 1f && matrix[Matrix.MSKEW_Y] == 1f)) {
                    OrientationType = 7;
                } else if ((matrix[Matrix.MSKEW_X] == -1 && matrix[Matrix.MSKEW_Y] == 1f)) {
                    OrientationType = 6;
                } else if ((matrix[Matrix.MSKEW_X] == -1 && matrix[Matrix.MSKEW_Y] == -1f)) {
                    OrientationType = 5;
                } else if ((matrix[Matrix.MSKEW_X] == 1 && matrix[Matrix.MSKEW_Y] == -1f)) {
                    OrientationType = 8;
                }
            }

            nRet = nativeRotate(nativeBitmap.nativeInstance(), OrientationType, angle);

            long end = System.currentTimeMillis();

            NDebug.i(NDebug.TAG, "effectcore cutProcessor(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");

        }
        return nRet;
    }


    /**
     * Uses the same matrix-to-code table as rotate(NativeBitmap, float[], float), entry for entry,
     * but sends the result to nativeRotateRegion instead of nativeRotate.
     */
    public static boolean rotateCenterCut(NativeBitmap nativeBitmap, float[] matrix, float angle) {

        long start = System.currentTimeMillis();

        boolean nRet = false;
        int OrientationType = 0;

        //增加引擎容错
        if (null == nativeBitmap) {
            NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor rotateCenterCut," + "bitmap is null");
        } else {
            if (null != matrix) {
                if ((matrix[Matrix.MSCALE_X] == 1f && matrix[Matrix.MSCALE_Y] == 1f)) {
                    OrientationType = 1;
                } else if ((matrix[Matrix.MSCALE_X] == -1f && matrix[Matrix.MSCALE_Y] == 1f)) {
                    OrientationType = 2;
                } else if ((matrix[Matrix.MSCALE_X] == -1f && matrix[Matrix.MSCALE_Y] == -1f)) {
                    OrientationType = 3;
                } else if ((matrix[Matrix.MSCALE_X] == 1f && matrix[Matrix.MSCALE_Y] == -1f)) {
                    OrientationType = 4;
                } else if ((matrix[Matrix.MSKEW_X] == 1f && matrix[Matrix.MSKEW_Y] == 1f)) {
                    OrientationType = 7;
                } else if ((matrix[Matrix.MSKEW_X] == -1 && matrix[Matrix.MSKEW_Y] == 1f)) {
                    OrientationType = 6;
                } else if ((matrix[Matrix.MSKEW_X] == -1 && matrix[Matrix.MSKEW_Y] == -1f)) {
                    OrientationType = 5;
                } else if ((matrix[Matrix.MSKEW_X] == 1 && matrix[Matrix.MSKEW_Y] == -1f)) {
                    OrientationType = 8;
                }
            }

            nRet = nativeRotateRegion(nativeBitmap.nativeInstance(), OrientationType, angle);

            long end = System.currentTimeMillis();

            NDebug.i(NDebug.TAG, "effectcore cutProcessor(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");

        }
        return nRet;
    }


    /**
     * Crops by fractions of the current size: each edge of percentRect is multiplied by width or
     * height, truncated to int, then clamped into [0, width] or [0, height]. percentRect must be
     * non-null whenever the bitmap is. Example: 1000x800 with (0.1, 0.2, 0.9, 1.2) gives left 100,
     * top 160, right 900 and bottom 960, which is clamped to 800.
     */
    public static boolean cut(NativeBitmap nativeBitmap, RectF percentRect) {
        boolean nRet = false;
        long start = System.currentTimeMillis();

        //增加引擎容错
        if (null == nativeBitmap) {
            NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor cut," + "bitmap is null");
        } else {
            int left = (int) (percentRect.left * nativeBitmap.getWidth());
            int top = (int) (percentRect.top * nativeBitmap.getHeight());
            int right = (int) (percentRect.right * nativeBitmap.getWidth());
            int bottom = (int) (percentRect.bottom * nativeBitmap.getHeight());

            // Clamping keeps out-of-range fractions from producing negative or oversized bounds;
            // the left/right and top/bottom order is not checked here and is forwarded as
            // computed.
            left = Math.max(0, Math.min(nativeBitmap.getWidth(), left));
            right = Math.max(0, Math.min(nativeBitmap.getWidth(), right));
            top = Math.max(0, Math.min(nativeBitmap.getHeight(), top));
            bottom = Math.max(0, Math.min(nativeBitmap.getHeight(), bottom));

            nRet = nativeCut(nativeBitmap.nativeInstance(), left, top, right, bottom);
            long end = System.currentTimeMillis();
            // The size is read after nativeCut returns, so the log shows the dimensions as the
            // native call left them.
            NDebug.i(NDebug.TAG, "effectcore cutProcessor(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");
        }
        return nRet;
    }


    /**
     * Forwards the start and end percentages and the range unchanged; a null bitmap yields false
     * with no error log, unlike cut and the matrix rotations.
     */
    public static boolean stretchVerticle(NativeBitmap bitmapSrc, float fStartPercent, float fEndPercent, float fRange) {
        long start = System.currentTimeMillis();

        boolean nRet = false;

        if (null != bitmapSrc) {
            nRet = nativeVerticleStretch(bitmapSrc.nativeInstance(), fStartPercent, fEndPercent, fRange);
        }

        long end = System.currentTimeMillis();

        if (null != bitmapSrc) {
            NDebug.i(NDebug.TAG, "effectcore stretchVerticle(" + bitmapSrc.getWidth() + "*" + bitmapSrc.getHeight() + ") use" + (end - start) + " ms");
        }

        return nRet;
    }

}
