/*
 * Runs native spot removal on a Bitmap or a NativeBitmap, either manually with a second effect
 * bitmap and two search values, or automatically from face data and an InterPoint. Each method
 * returns false without calling native code when a required argument is null. It logs the size and
 * elapsed time whenever the input image is present. The NativeBitmap automatic path can build its
 * own InterPoint, while the Bitmap path cannot.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class RemoveSpotsProcessor
{
    private static native boolean nativeRemoveSpots(int nativeBitmap, Bitmap srcBitmap, int radius, int threshold);

    private static native boolean nativeRemoveSpots_bitmap(Bitmap efectBmp, Bitmap bmpInput, int radius, int threshold);

    public static final int DEFAULT_REMOVESPOT_FIRSTSEARCH = 150;
    public static final int DEFAULT_REMOVESPOT_OTHERSEARCH = 20;

    private native static boolean nativeAutoRemoveSpots(int nativeBitmap, int ptrFace, int ptrPoint);

    private native static boolean nativeAutoRemoveSpots_bitmap(Bitmap inputImg, int ptrFace, int ptrPoint);

    /**
     * @Title: removeSpots
     * @Description: 手动去瑕疵
     * @param bmpInput  源图
     * @param efectBmp 效果图
     * @param nFirstSearch 第一次搜索权重
     * @param nOtherSearch 其他次（循环搜索）搜索权重
     * @return boolean 是否处理成功
     */
    public static boolean removeSpots(Bitmap bmpInput, Bitmap efectBmp, int nFirstSearch, int nOtherSearch) {
        boolean ret = false;
        long start = System.currentTimeMillis();
        if (bmpInput != null && efectBmp != null) {
            ret = nativeRemoveSpots_bitmap(bmpInput, efectBmp, nFirstSearch, nOtherSearch);
        }
        long end = System.currentTimeMillis();
        if (bmpInput != null) {
            NDebug.i(NDebug.TAG, "effectcore removeSpots(" + bmpInput.getWidth() + "*" + bmpInput.getHeight() + ") use" + (end - start) + " ms");
        }

        return ret;
    }

    /**
     * @Title: removeSpots
     * @Description: 手动去瑕疵
     * @param nativeBitmap  源图
     * @param efectBmp 效果图
     * @param nFirstSearch 第一次搜索权重
     * @param nOtherSearch 其他次（循环搜索）搜索权重
     * @return boolean 是否处理成功
     */
    public static boolean removeSpots(NativeBitmap nativeBitmap, Bitmap efectBmp, int nFirstSearch, int nOtherSearch) {
        boolean ret = false;
        long start = System.currentTimeMillis();
        if (nativeBitmap != null && efectBmp != null) {
            ret = nativeRemoveSpots(nativeBitmap.nativeInstance(), efectBmp, nFirstSearch, nOtherSearch);
        }
        long end = System.currentTimeMillis();
        if (nativeBitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore removeSpots(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");
        }

        return ret;
    }

    /**
     * @Title: autoRemoveSpots
     * @Description: 自动去瑕疵
     * @param nativeBitmap  源图
     * @param faceData  人脸数据
     * @param pointData 点坐标信息
     * @return boolean 是否处理成功
     */
    public static boolean autoRemoveSpots(NativeBitmap nativeBitmap, FaceData faceData, InterPoint pointData) {
        boolean ret = false;
        long start = System.currentTimeMillis();

        if ((nativeBitmap != null) && (faceData != null)) {
            //初始化pointData
            if (pointData == null) {
                pointData = new InterPoint();
                pointData.run(nativeBitmap, faceData);
            }
            ret = nativeAutoRemoveSpots(nativeBitmap.nativeInstance(), faceData.nativeInstance(), pointData.nativeInstance());
        }
        long end = System.currentTimeMillis();
        if (nativeBitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (end - start) + " ms");
        }

        return ret;
    }

    /**
     * @Title: autoRemoveSpots
     * @Description: 自动去瑕疵
     * @param bmpInput  源图
     * @param faceData  人脸数据
     * @param pointData 点坐标信息
     * @return boolean 是否处理成功
     */
    public static boolean autoRemoveSpots(Bitmap bmpInput, FaceData faceData, InterPoint pointData) {
        boolean ret = false;
        long start = System.currentTimeMillis();

        if ((bmpInput != null) && (faceData != null) && (pointData != null)) {
            ret = nativeAutoRemoveSpots_bitmap(bmpInput, faceData.nativeInstance(), pointData.nativeInstance());
        }
        long end = System.currentTimeMillis();
        if (bmpInput != null) {
            NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots(" + bmpInput.getWidth() + "*" + bmpInput.getHeight() + ") use" + (end - start) + " ms");
        }

        return ret;
    }

}
