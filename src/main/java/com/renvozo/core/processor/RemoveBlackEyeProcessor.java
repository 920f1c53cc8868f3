/*
 * Runs native black-eye removal on either an Android Bitmap or a NativeBitmap handle, manually
 * from a mask or automatically from face data and point handles. Every public method follows the
 * same steps: it guards against a null input image with an error log, forwards to the matching
 * native routine, then logs the size and elapsed time. Optional FaceData and InterPoint arguments
 * are sent as handle 0 when null. The mask and the intensity are forwarded without any check.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class RemoveBlackEyeProcessor
{
    private native static boolean nativeRemoveBlackEye(int nativeBitmap, Bitmap mask);

    private native static boolean nativeRemoveBlackEye_bitmap(Bitmap bmpInput, Bitmap mask);

    private native static boolean nativeAutoRemoveBlackEye(int nativeBitmap, int ptrFace, int ptrPoint, float intensity);

    private native static boolean nativeAutoRemoveBlackEye_bitmap(Bitmap bmpInput, int ptrFace, int ptrPoint, float intensity);

    /**
     * @Title: removeBlackEye
     * @Description: 手动去除黑眼圈
     * @param nativeBitmap  处理图
     * @param mask  蒙版图
     * @return boolean 是否处理成功
     */
    public static boolean removeBlackEye(NativeBitmap nativeBitmap, Bitmap mask) {
        boolean boRet = false;
        long start = System.currentTimeMillis();

        if (null == nativeBitmap) {
            NDebug.e(NDebug.TAG, "ERROR:BlackEyeCleanProcessor removeBlackEye," + "input bitmap is null");
        } else {
            boRet = nativeRemoveBlackEye(nativeBitmap.nativeInstance(), mask);
        }
        long end = System.currentTimeMillis();
        if (null != nativeBitmap) {
            NDebug.i(NDebug.TAG, "effectcore removeBlackEye(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");
        }
        return boRet;
    }

    /**
     * @Title: removeBlackEye
     * @Description: 手动去除黑眼圈
     * @param bmpInput  处理图
     * @param mask  蒙版图
     * @return boolean 是否处理成功
     */
    public static boolean removeBlackEye(Bitmap bmpInput, Bitmap mask) {
        boolean boRet = false;
        long start = System.currentTimeMillis();

        if (null == bmpInput) {
            NDebug.e(NDebug.TAG, "ERROR:BlackEyeCleanProcessor removeBlackEye," + "input bitmap is null");
        } else {
            boRet = nativeRemoveBlackEye_bitmap(bmpInput, mask);
        }
        long end = System.currentTimeMillis();
        if (null != bmpInput) {
            NDebug.i(NDebug.TAG, "effectcore removeBlackEye(" + bmpInput.getWidth() + "*" + bmpInput.getHeight() + ") use" + (end - start) + " ms");
        }
        return boRet;
    }

    /**
     * @Title: autoRemoveBlackEye
     * @Description: 自动去除黑眼圈
     * @param nativeBitmap  源图
     * @param faceData 人脸数据
     * @param point  点坐标信息
     * @param beautyIntensity   美白强度
     * @return 是否处理成功
     */
    public static boolean autoRemoveBlackEye(NativeBitmap nativeBitmap, FaceData faceData, InterPoint point, float beautyIntensity) {
        boolean boRet = false;

        long start = System.currentTimeMillis();

        if (null == nativeBitmap) {
            NDebug.e(NDebug.TAG, "ERROR:BlackEyeCleanProcessor autoRemoveBlackEye," + "input bitmap is null");
        } else {

            boRet = nativeAutoRemoveBlackEye(nativeBitmap.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(), point == null ? 0 : point.nativeInstance(), beautyIntensity);
        }
        long end = System.currentTimeMillis();
        if (null != nativeBitmap) {
            NDebug.i(NDebug.TAG, "effectcore autoRemoveBlackEye(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");
        }
        return boRet;
    }

    /**
     * @Title: autoRemoveBlackEye
     * @Description: 自动去除黑眼圈
     * @param bmpInput  源图
     * @param faceData 人脸数据
     * @param point  点坐标信息
     * @param beautyIntensity   美白强度
     * @return 是否处理成功
     */
    public static boolean autoRemoveBlackEye(Bitmap bmpInput, FaceData faceData, InterPoint point, float beautyIntensity) {
        boolean boRet = false;

        long start = System.currentTimeMillis();

        if (null == bmpInput) {
            NDebug.e(NDebug.TAG, "ERROR:BlackEyeCleanProcessor autoRemoveBlackEye," + "input bitmap is null");
        } else {
            boRet = nativeAutoRemoveBlackEye_bitmap(bmpInput, faceData == null ? 0 : faceData.nativeInstance(), point == null ? 0 : point.nativeInstance(), beautyIntensity);
        }
        long end = System.currentTimeMillis();
        if (null != bmpInput) {
            NDebug.i(NDebug.TAG, "effectcore autoRemoveBlackEye(" + bmpInput.getWidth() + "*" + bmpInput.getHeight() + ") use" + (end - start) + " ms");
        }
        return boRet;
    }

}
