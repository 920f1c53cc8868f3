/*
 * Java front for a native face detector, reached through one shared instance that instance()
 * creates on its first call. faceDetect_init gives the native side the app's assets to load its
 * models from. faceDetect_NativeBitmap hands the native int handles of the image and of a fresh
 * FaceData to nativeDetect. Failures are logged and returned as false or null.
 */
package com.renvozo.facedetect;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * Face detection on native images.
 */
public class FaceDetector {
    private static FaceDetector faceDetector = null;

    private FaceDetector() {
    }

    private static native boolean nativeInit(Context context, AssetManager assets);
    private static native boolean nativeDetect(int imageInstance, int faceDataInstance);

    public static FaceDetector instance() {
        if (faceDetector == null) {
            faceDetector = new FaceDetector();
        }
        return faceDetector;
    }

    /**
     * Loads the detector's models from the assets.
     */
    public boolean faceDetect_init(Context context) {
        boolean res = nativeInit(context, context.getAssets());
        if (!res) {
            NDebug.e(NDebug.TAG, "ERROR:FaceDetector faceDetect_init failed");
        }
        return res;
    }

    /**
     * @return the faces found (possibly 0), or null for a null image or a failed detection
     */
    public FaceData faceDetect_NativeBitmap(NativeBitmap image) {
        if (image == null) {
            NDebug.e(NDebug.TAG, "ERROR:FaceDetector faceDetect_NativeBitmap,input bitmap is null");
            return null;
        }
        FaceData faceData = new FaceData();
        long t1 = System.currentTimeMillis();
        // The faces come back through faceData, whose handle the native call receives. Only the
        // boolean result tells success.
        boolean res = nativeDetect(image.nativeInstance(), faceData.nativeInstance());
        long t2 = System.currentTimeMillis();
        // Logs even when detection failed, reading the count from faceData as it stands.
        NDebug.i(NDebug.TAG, "facedetect faceDetect(" + image.getWidth() + "*" + image.getHeight() + ") faces=" + faceData.getFaceCount() + " use" + (t2 - t1) + " ms");
        // On failure the filled FaceData is dropped and null returned, the same result as a null
        // image.
        return res ? faceData : null;
    }
}
