package com.renvozo.core.types;

/**
 * Faces found in an image; FaceDetector fills it, InterPoint and the processors read it by handle.
 */
public class FaceData {
    /**
     * Handle to the native object, kept as an int; it is created in the constructor and released
     * in finalize.
     */
    protected final int nativeInstance;

    /**
     * Each instance owns one native object, released only in finalize.
     */
    public FaceData() {
        nativeInstance = nativeCreate();
    }

    private static native int nativeCreate();
    private static native void finalizer(int nativeInstance);
    private static native int nativeGetFaceCount(int nativeInstance);

    @Override
    protected void finalize() throws Throwable {
        // The finally block makes super.finalize run even when the native release throws.
        try {
            finalizer(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    /**
     * @return native 地址
     */
    public int nativeInstance() {
        // The handle is valid only while this object is reachable. Keep a reference while native
        // code uses it.
        return this.nativeInstance;
    }

    /**
     * @return number of faces found, 0 when none
     */
    public int getFaceCount() {
        return nativeGetFaceCount(nativeInstance);
    }
}
