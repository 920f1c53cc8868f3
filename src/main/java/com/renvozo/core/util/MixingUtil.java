/*
 * Blends a sticker image into a target image in native code, either by plain alpha with an opacity
 * or through an extra mask Bitmap. Both public methods take the same path: null inputs return
 * false, then the sticker and target must have equal width and height, then the NativeBitmap
 * native instance handles go to the matching native method. That method's boolean result is
 * returned as is.
 */
package com.renvozo.core.util;

import android.graphics.Bitmap;

import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class MixingUtil {

    /**
     * 阿尔法叠加贴纸到图片
     *
     * @param effectBitmap 贴纸的NativeBitmap
     * @param dstImage 目标NativeBitmap（要被混合的图片）
     * @param opacity 透明度
     * @return 处理是否成功
     */
    public static boolean alphaMix(NativeBitmap effectBitmap, NativeBitmap dstImage, float opacity) {
        // Null input returns false here without a log line, unlike mixingWidthMask, which logs
        // first.
        if (effectBitmap == null || dstImage == null) {
            return false;
        }

        // A size mismatch is not reported through the return value but logged and thrown; e.g. a
        // 100*200 sticker on a 100*100 target fails with "effectBitmap size =100*200,  dstImage
        // size=100*100".
        if (effectBitmap.getWidth() != dstImage.getWidth()
                || effectBitmap.getHeight() != dstImage.getHeight()) {

            NDebug.e(NDebug.TAG, "ERROR:MixingUtil alphaMix the bitmap size is not equal with each other");
            throw new RuntimeException(
                    "ERROR:size error ," + "effectBitmap size =" + effectBitmap.getWidth() + "*"
                            + effectBitmap.getHeight() + ",  dstImage size="
                            + dstImage.getWidth() + "*" + dstImage.getHeight());

        }

        return nativeAlphaMix(effectBitmap.nativeInstance(), dstImage.nativeInstance(),
                opacity);

    }

    /**
     * Receives the int handles from nativeInstance(), not the NativeBitmap wrappers.
     */
    private static native boolean nativeAlphaMix(int effectBitmap, int dstImage, float opacity);

    /**
     * 使用mask叠加贴纸到图片
     *
     * @param effectBitmap 贴纸的NativeBitmap
     * @param dstImage 目标NativeBitmap（要被混合的图片）
     * @param maskBitmap mask图片，与贴纸一样宽高，用于去掉一些贴纸的内容
     * @param opacity 透明度
     * @return 处理是否成功
     */
    public static boolean mixingWidthMask(NativeBitmap effectBitmap, NativeBitmap dstImage,
            Bitmap maskBitmap, float opacity) {
        if (effectBitmap == null || dstImage == null || maskBitmap == null) {
            NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask ,input object should not be NULL");
            return false;
        }

        // Only the sticker and target sizes are compared; the mask Bitmap is handed to native code
        // without a size check here.
        if (effectBitmap.getWidth() != dstImage.getWidth()
                || effectBitmap.getHeight() != dstImage.getHeight()) {

            NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask the bitmap size is not equal with each other");
            throw new RuntimeException(
                    "ERROR:size error ," + "effectBitmap size =" + effectBitmap.getWidth() + "*"
                            + effectBitmap.getHeight() + ",  dstImage size="
                            + dstImage.getWidth() + "*" + dstImage.getHeight());

        }

        return nativeMixingWidthMask(effectBitmap.nativeInstance(),
                dstImage.nativeInstance(), maskBitmap, opacity);

    }

    /**
     * Unlike nativeAlphaMix, the mask is passed as a Java Bitmap object while the other two images
     * go as int handles.
     */
    private static native boolean nativeMixingWidthMask(int effectBitmap, int dstImage,
            Bitmap maskBitmap, float opacity);

}
