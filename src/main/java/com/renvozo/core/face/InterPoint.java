/*
 * Owns one native face-point detector, which the constructor creates and finalize releases. run
 * passes the detector, image and output face-data handles to native code, and reset passes a
 * face-data handle back into the detector.
 */
package com.renvozo.core.face;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * Face point recognition
 */
public class InterPoint {
    /**
     * Int handle to the native detector; it is fixed for the object's lifetime and exposed through
     * nativeInstance() for other native calls.
     */
    protected final int nativeInstance;
    public InterPoint() {
        nativeInstance = nativeCreate();
    }

    private static native int nativeCreate();
    private static native void finalizer(int nativeInstance);
    private static native boolean nativeRun(int nativeInstance, int inImageInstance, int outDataInstance);
    private static native boolean nativeReset(int nativeInstance, int faceDataInstance);


    @Override
    protected void finalize() throws Throwable {
        try {
            NDebug.e(NDebug.TAG, "java finalize InterPoint obj address=" + nativeInstance);
            // Releases the native detector when the object is collected; super.finalize still runs
            // in finally if this throws.
            finalizer(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    /**
     * @return native 地址
     */
    public int nativeInstance() {
        return this.nativeInstance;
    }

    /**
     * face point recognize
     *
     * @param srcImage
     * @param outData
     * @return valid or invalid
     */
    public boolean run(NativeBitmap srcImage, FaceData outData) {
        boolean res = false;
        long t1 = System.currentTimeMillis();
        if (srcImage != null) {
            // A null image skips native work and returns false; outData must be non-null whenever
            // srcImage is not null.
            res = nativeRun(nativeInstance, srcImage.nativeInstance(), outData.nativeInstance());
        }
        long t2 = System.currentTimeMillis();
        if (srcImage != null) {
            NDebug.i(NDebug.TAG, "effectcore InterPoint(" + srcImage.getWidth() + "*" + srcImage.getHeight() + ") use" + (t2 - t1) + " ms");
        }
        return res;
    }

    public boolean reset(FaceData inOutData) {
        return nativeReset(nativeInstance, inOutData.nativeInstance());
    }
}
