/*
 * Applies the fixed whiteLut lookup table to the whole input through FilterProcessor.renderLutProc
 * at alpha 1.0, for either a Bitmap or a NativeBitmap, with a null check and timing around the
 * call.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class TeethBeautyProcessor
{
    /**
     * Passed verbatim as textureFinalPath to the native LUT routine.
     */
    private static final String lut_teeth = "assets/style/whiteLut";

    /**
     * @Title: whiteProc
     * @Description: 牙齿美白
     * @param bmpInput  源图
     * @return boolean 是否处理成功
     */
    public static boolean whiteProc(Bitmap bmpInput) {
        boolean nRet = false;

        long start = System.currentTimeMillis();

        if (bmpInput != null) {
            nRet = FilterProcessor.renderLutProc(bmpInput, lut_teeth, 1.0f);
        } else {
            NDebug.e(NDebug.TAG, "ERROR:TeethBeautyProc whiteProc," + "input image is null");
        }

        long end = System.currentTimeMillis();
        if (bmpInput != null) {
            NDebug.i(NDebug.TAG, "effectcore TeethBeautyProcessor(" + bmpInput.getWidth() + "*" + bmpInput.getHeight() + ") use" + (end - start) + " ms");
        }

        return nRet;
    }

    /**
     * @Title: whiteProc
     * @Description: 牙齿美白
     * @param nativeBitmap  源图
     * @return boolean 是否处理成功
     */
    public static boolean whiteProc(NativeBitmap nativeBitmap) {
        boolean nRet = false;

        long start = System.currentTimeMillis();

        if (nativeBitmap != null) {
            nRet = FilterProcessor.renderLutProc(nativeBitmap, lut_teeth, 1.0f);
        } else {
            NDebug.e(NDebug.TAG, "ERROR:TeethBeautyProc whiteProc," + "input image is null");
        }

        long end = System.currentTimeMillis();
        if (nativeBitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore TeethBeautyProcessor(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");
        }

        return nRet;
    }
}
