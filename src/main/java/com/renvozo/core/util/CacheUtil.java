package com.renvozo.core.util;

import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * Writes native images to storage.
 */
public class CacheUtil {

    private static native boolean nativeSaveImageSD(int imageInstance, String path, int quality);

    /**
     * Saves the image as a JPEG of the given quality (0..100). The parent directory must exist.
     *
     * @return true when the file was written
     */
    public static boolean saveImageSD(NativeBitmap image, String path, int quality) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        // A null image or path writes nothing and returns false.
        if (image != null && path != null) {
            // Quality goes to native code as given; it is not clamped to 0..100 here.
            res = nativeSaveImageSD(image.nativeInstance(), path, quality);
        } else {
            NDebug.e(NDebug.TAG, "ERROR:CacheUtil saveImageSD,input image or path is null");
        }
        long t2 = System.currentTimeMillis();
        // The size and time are logged even after a failed write.
        if (image != null) {
            NDebug.i(NDebug.TAG, "mttypes saveImageSD(" + image.getWidth() + "*" + image.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }
}
