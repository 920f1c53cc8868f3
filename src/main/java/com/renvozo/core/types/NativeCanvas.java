package com.renvozo.core.types;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Draws Java bitmaps onto a NativeBitmap, in place.
 */
public class NativeCanvas {
    /**
     * May be null. drawBitmap then logs an error and returns false.
     */
    private final NativeBitmap image;

    public NativeCanvas(NativeBitmap image) {
        this.image = image;
    }

    private static native boolean nativeDrawBitmap(int imageInstance, Bitmap src, RectF srcRect, RectF dstRect);

    /**
     * Both rects are fractions (0..1) of their image's size: srcRect of src, dstRect of the canvas
     * image. The src part is scaled into dstRect and drawn over it with its alpha.
     */
    public boolean drawBitmap(Bitmap src, RectF srcRect, RectF dstRect) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        // Only image and src are checked here; the rects reach native code as given.
        if (image != null && src != null) {
            // For example, dstRect (0.5, 0, 1, 0.5) on a 1000*800 image covers x 500..1000 and y
            // 0..400.
            res = nativeDrawBitmap(image.nativeInstance(), src, srcRect, dstRect);
        } else {
            NDebug.e(NDebug.TAG, "ERROR:NativeCanvas drawBitmap,input bitmap is null");
        }
        long t2 = System.currentTimeMillis();
        // Logged only with an image, since the size comes from it.
        if (image != null) {
            NDebug.i(NDebug.TAG, "mttypes drawBitmap(" + image.getWidth() + "*" + image.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }
}
