/*
 * Slims faces in native code, either automatically from an InterPoint handle and a level
 * (autoSlimFace) or from a single drag gesture (renderProc). Each pair has one variant that takes
 * an android Bitmap and one that takes a NativeBitmap, whose int handle from nativeInstance() is
 * passed instead. renderProc turns the drag from touch_down to touch_up into a point no more than
 * 0.1 from touch_down on either axis, then passes the start point, that point, the intensity and
 * the radius to native code.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class FaceSlimProcessor {

    /**
     * Returns false without a native call when either the bitmap or the InterPoint is null;
     * otherwise it returns the native result.
     */
    public static boolean autoSlimFace(Bitmap bitmap, InterPoint mInterPoint, float level) {
        boolean ret = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null && mInterPoint != null) {
            ret = nativeAutoSlimFace_bitmap(bitmap, mInterPoint.nativeInstance(), level);
        }

        long timeUse = System.currentTimeMillis() - timeBegin;
        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore autoSlimFace(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ret;
    }

    private static native boolean nativeAutoSlimFace_bitmap(Bitmap bitmap, int mInterPoint, float level); //返回false代表出错

    /**
     * NativeBitmap variant of autoSlimFace that passes bitmap.nativeInstance() to native code.
     */
    public static boolean autoSlimFace(NativeBitmap bitmap, InterPoint mInterPoint, float level) {
        boolean ret = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null && mInterPoint != null) {
            ret = nativeAutoSlimFace(bitmap.nativeInstance(), mInterPoint.nativeInstance(), level);
        }

        long timeUse = System.currentTimeMillis() - timeBegin;
        if (bitmap != null) {
            NDebug.i(NDebug.TAG, "effectcore autoSlimFace(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                    + timeUse + " ms");
        }

        return ret;
    }

    private static native boolean nativeAutoSlimFace(int bitmap, int mInterPoint, float level); //返回false代表出错

    /**
     * Any null argument makes the method return false, with no native call and no log line.
     */
    public static boolean renderProc(Bitmap bitmap, PointF touch_down, PointF touch_up, float intensity, float radius) {
        boolean ok = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null && touch_down != null && touch_up != null) {
            // 拖动向量按最大分量缩放到0.1以内
            float rate = 1.0f;
            float vecX = touch_up.x - touch_down.x;
            float vecY = touch_up.y - touch_down.y;
            // minDis is actually the larger drag component. For example, down (0.2, 0.3) and up
            // (0.6, 0.4) give a vector of (0.4, 0.1), so minDis is 0.4 and rate is 0.25.
            float minDis = (Math.abs(vecX) > Math.abs(vecY)) ? Math.abs(vecX) : Math.abs(vecY);
            // A drag whose larger component is 0.1 or less keeps rate 1, so the force point equals
            // touch_up; a zero-length drag makes the force point equal touch_down.
            if (minDis > 0.1f) {
                rate = 0.1f / minDis;
            }

            // Continuing the example, the force point is (0.2 + 0.4*0.25, 0.3 + 0.1*0.25) = (0.3,
            // 0.325), which keeps the drag direction but shortens it.
            float forceX = touch_down.x + vecX * rate;
            float forceY = touch_down.y + vecY * rate;

            // Native code gets the untouched start point and the clamped end point; intensity and
            // radius pass through unchanged.
            ok = nativeSlimFace_bitmap(bitmap, touch_down.x, touch_down.y, forceX, forceY, intensity, radius);
            long timeUse = System.currentTimeMillis() - timeBegin;
            // Timing is logged only inside this branch, so rejected calls leave no log line.
            NDebug.i(NDebug.TAG,
                    "effectcore FaceSlim(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + timeUse + " ms");
        }

        return ok;
    }

    /**
     * 瘦脸处理 <br>
     * 
     * @param centerX
     *            centerY 触摸起点
     * @param forceX
     *            forceY 拖动终点
     * @param intensity
     *            强度
     * @param radius
     *            半径
     */
    private static native boolean nativeSlimFace_bitmap(Bitmap bitmap, float centerX, float centerY, float forceX,
            float forceY, float intensity, float radius);

    /**
     * Same clamping as the Bitmap variant, with the image passed as the int from
     * bitmap.nativeInstance().
     */
    public static boolean renderProc(NativeBitmap bitmap, PointF touch_down, PointF touch_up, float intensity,
            float radius) {
        boolean ok = false;

        long timeBegin = System.currentTimeMillis();
        if (bitmap != null && touch_down != null && touch_up != null) {
            // 拖动向量按最大分量缩放到0.1以内
            float rate = 1.0f;
            float vecX = touch_up.x - touch_down.x;
            float vecY = touch_up.y - touch_down.y;
            // Same clamp as above: the larger drag component is capped at 0.1 by scaling both
            // components by the same rate.
            float minDis = (Math.abs(vecX) > Math.abs(vecY)) ? Math.abs(vecX) : Math.abs(vecY);
            if (minDis > 0.1f) {
                rate = 0.1f / minDis;
            }

            float forceX = touch_down.x + vecX * rate;
            float forceY = touch_down.y + vecY * rate;

            ok = nativeSlimFace(bitmap.nativeInstance(), touch_down.x, touch_down.y, forceX, forceY, intensity,
                    radius);
            long timeUse = System.currentTimeMillis() - timeBegin;
            NDebug.i(NDebug.TAG,
                    "effectcore FaceSlim(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + timeUse + " ms");
        }

        return ok;
    }

    /**
     * 瘦脸处理 <br>
     * 
     * @param centerX
     *            centerY 触摸起点
     * @param forceX
     *            forceY 拖动终点
     * @param intensity
     *            强度
     * @param radius
     *            半径
     */
    private static native boolean nativeSlimFace(int bitmap, float centerX, float centerY, float forceX, float forceY,
            float intensity, float radius);
}
