package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * Static wrappers over native filter routines. Each public entry point times the native call and
 * logs the bitmap size and elapsed milliseconds, so the bitmap must be non-null because its width
 * and height are read after the call.
 */
public class FilterProcessor
{
    public static final int STATE_RENDER_FAILED = 0;
    public static final int STATE_RENDER_OK = 1;
    /**
     * Render status codes, apparently for the int results of the online variants. The native side
     * decides which value comes back; this class only passes it through.
     */
    public static final int STATE_RENDER_UPDATE = -1;
    protected static final float DEFAULT_ALPHA = 1.0f;
    public static final int DEFAULT_RANDOM_ID = 1;
    /**
     * Not read anywhere in this class. Being protected, it can be read or reassigned by subclasses
     * and by other classes in this package.
     */
    protected static String asset_sucai_path = "style";

    /**
     * Native signatures take bitmaps and face data as int handles obtained from nativeInstance().
     * A handle of 0 stands for "no face data".
     */
    private static native boolean nativeRenderBitmap(Bitmap bitmap, int faceHandle, int nInterType, int nRandomlizeID, float fAlpha);

    private static native boolean nativeRenderNativeBitmap(int bitmap, int faceHandle, int nInterType, int nRandomlizeID, float fAlpha);

    private static native boolean nativeRenderBitmapLut(Bitmap bitmap, String textureFinalPath, float alpha);

    private static native boolean nativeRenderNativeBitmapLut(int bitmap, String textureFinalPath, float alpha);

    private static native int nativeRenderBitmap_online(Bitmap bitmap, int faceHandle, String textureFinalPath, boolean bCheckPack, float alpha);

    private static native int nativeRenderNativeBitmap_online(int bitmap, int faceHandle, String textureFinalPath, boolean bCheckPack, float alpha);

    /**
     * Applies a lookup-table texture found at textureFinalPath, blended by alpha. A null bitmap
     * throws when the log line reads its size.
     */
    public static boolean renderLutProc(Bitmap bitmap, String textureFinalPath, float alpha) {
        long start = System.currentTimeMillis();
        boolean ret = nativeRenderBitmapLut(bitmap, textureFinalPath, alpha);
        long end = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        return ret;
    }

    /**
     * Same as the Bitmap overload, but it passes the native handle, so bitmap must not be null.
     */
    public static boolean renderLutProc(NativeBitmap bitmap, String textureFinalPath, float alpha) {
        long start = System.currentTimeMillis();
        boolean ret = nativeRenderNativeBitmapLut(bitmap.nativeInstance(), textureFinalPath, alpha);
        long end = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        return ret;
    }

    /**
     * @Title: renderProc
     * @Description: 图片滤镜算法处理
     * @param bitmap 源图
     * @param nInteralType  滤镜ID
     * @param fAlpha 透明度
     * @return boolean 是否处理成功
     */
    public static boolean renderProc(Bitmap bitmap, int nInteralType, float fAlpha) {
        // Defaults: no face data (handle 0) and randomize seed 1, matching DEFAULT_RANDOM_ID.
        return renderProc(bitmap, null, nInteralType, fAlpha, DEFAULT_RANDOM_ID);
    }

    /**
     * @Title: renderProc
     * @Description: 图片滤镜算法处理
     * @param bitmap 源图
     * @param faceData 人脸数据
     * @param nInteralType 滤镜ID
     * @param fAlpha 透明度
     * @param nRandomlizeID 随机种子
     * @return boolean 是否处理成功
     */
    public static boolean renderProc(Bitmap bitmap, FaceData faceData, int nInteralType, float fAlpha, int nRandomlizeID) {
        long start = System.currentTimeMillis();
        // A null faceData becomes handle 0, which leaves face-dependent behaviour to the native
        // code.
        boolean ret = nativeRenderBitmap(bitmap, faceData == null ? 0 : faceData.nativeInstance(), nInteralType, nRandomlizeID, fAlpha);
        long end = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        return ret;
    }

    /**
     * @Title: renderProc
     * @Description: 图片滤镜算法处理
     * @param bitmap  源图
     * @param nInteralType  滤镜ID
     * @param fAlpha 透明度
     * @return boolean 是否处理成功
     */
    public static boolean renderProc(NativeBitmap bitmap, int nInteralType, float fAlpha) {
        return renderProc(bitmap, null, nInteralType, fAlpha, DEFAULT_RANDOM_ID);
    }

    /**
     * @Title: renderProc
     * @Description: 图片滤镜算法处理
     * @param bitmap  源图
     * @param faceData 人脸数据
     * @param nInteralType  滤镜ID
     * @param fAlpha 透明度
     * @return boolean 是否处理成功
     */
    public static boolean renderProc(NativeBitmap bitmap, FaceData faceData, int nInteralType, float fAlpha) {
        // Uses seed 1 by default, so repeated calls with the same inputs pass identical arguments.
        return renderProc(bitmap, faceData, nInteralType, fAlpha, DEFAULT_RANDOM_ID);
    }

    /**
     * @Title: renderProc
     * @Description: 图片滤镜算法处理
     * @param bitmap  源图
     * @param faceData 人脸数据
     * @param nInteralType  滤镜ID
     * @param fAlpha  透明度
     * @param nRandomlizeID 随机种子
     * @return boolean 是否处理成功
     */
    public static boolean renderProc(NativeBitmap bitmap, FaceData faceData, int nInteralType, float fAlpha, int nRandomlizeID) {
        long start = System.currentTimeMillis();
        boolean ret = nativeRenderNativeBitmap(bitmap.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(), nInteralType, nRandomlizeID, fAlpha);
        long end = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        return ret;
    }

    /**
     * Returns the native int status unchanged instead of a boolean. The STATE_RENDER_* constants
     * are the likely values.
     */
    public static int renderProc_online(Bitmap bitmap, FaceData faceData, String textureFinalPath, boolean bCheckPack, float alpha) {
        long start = System.currentTimeMillis();
        // bCheckPack is passed straight to native code. By the doc below, it controls whether a
        // resource pack is looked up at textureFinalPath.
        int ret = nativeRenderBitmap_online(bitmap, faceData == null ? 0 : faceData.nativeInstance(), textureFinalPath, bCheckPack, alpha);
        long end = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        return ret;
    }


    /**
     * @Title: renderProc_online
     * @Description: 图片滤镜算法处理
     * @param bitmap 源图
     * @param textureFinalPath 资源包路径
     * @return int 是否处理成功
     */
    public static int renderProc_online(Bitmap bitmap, String textureFinalPath, boolean bCheckPack, float alpha) {
        return renderProc_online(bitmap, null, textureFinalPath, bCheckPack, alpha);
    }


    public static int renderProc_online(NativeBitmap bitmap, FaceData faceData, String textureFinalPath, boolean bCheckPack, float alpha) {
        long start = System.currentTimeMillis();
        int ret = nativeRenderNativeBitmap_online(bitmap.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(), textureFinalPath, bCheckPack, alpha);
        long end = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - start) + " ms");
        return ret;
    }

    /**
     * @Title: renderProc_online
     * @Description: 在线滤镜算法处理
     * @param bitmap 源图
     * @param cachePath 资源路径
     * @param bCheckPack 是否查找资源包
     * @param alpha 透明度
     * @return int 是否处理成功
     */
    public static int renderProc_online(NativeBitmap bitmap, String cachePath, boolean bCheckPack, float alpha) {
        // Overload without face data. The face handle is passed as 0.
        return renderProc_online(bitmap, null, cachePath, bCheckPack, alpha);
    }


}
