package com.renvozo.core.types;

import android.graphics.Bitmap;

/**
 * Image held by the native library; the processors work on it in place through its handle.
 */
public class NativeBitmap {
    /**
     * Handle to the native object, kept as an int; it is created by createBitmap or copy and
     * released in finalize. recycle frees only the pixels.
     */
    protected final int nativeInstance;

    /**
     * Private, so instances come only from createBitmap and copy, each with a new handle.
     */
    private NativeBitmap(int nativeInstance) {
        this.nativeInstance = nativeInstance;
    }

    private static native int nativeCreate();
    private static native void finalizer(int nativeInstance);
    private static native boolean nativeLoadImageFromMemory(int nativeInstance, byte[] data, int maxSide);
    private static native boolean nativeLoadImageFromFile(int nativeInstance, String path, int maxSide);
    private static native int nativeCopy(int nativeInstance);
    private static native Bitmap nativeGetImage(int nativeInstance);
    private static native void nativeRecycle(int nativeInstance);
    private static native int nativeGetWidth(int nativeInstance);
    private static native int nativeGetHeight(int nativeInstance);

    @Override
    protected void finalize() throws Throwable {
        try {
            finalizer(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    /**
     * Decodes an encoded image (JPEG, PNG), scaled so that its longer side is at most maxSide.
     * Data that cannot be decoded gives an empty image (0*0, getImage returns null).
     */
    public static NativeBitmap createBitmap(byte[] data, int maxSide) {
        // The native object exists before loading, so a failed load still returns a non-null,
        // empty bitmap.
        NativeBitmap bitmap = new NativeBitmap(nativeCreate());
        long t1 = System.currentTimeMillis();
        // Null data skips the native call and counts as a failed load.
        boolean res = data != null && nativeLoadImageFromMemory(bitmap.nativeInstance, data, maxSide);
        long t2 = System.currentTimeMillis();
        if (res) {
            // The size is read after loading, so it is the scaled size. The time covers only the
            // load.
            NDebug.i(NDebug.TAG, "mttypes createBitmap(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:NativeBitmap createBitmap, image data can not be decoded");
        }
        return bitmap;
    }

    /**
     * Same as the byte[] form, reading the encoded image from a file.
     */
    public static NativeBitmap createBitmap(String path, int maxSide) {
        NativeBitmap bitmap = new NativeBitmap(nativeCreate());
        long t1 = System.currentTimeMillis();
        // A null path skips the native call and counts as a failed load.
        boolean res = path != null && nativeLoadImageFromFile(bitmap.nativeInstance, path, maxSide);
        long t2 = System.currentTimeMillis();
        if (res) {
            NDebug.i(NDebug.TAG, "mttypes createBitmap(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:NativeBitmap createBitmap, can not decode " + path);
        }
        return bitmap;
    }

    /**
     * @return a deep copy with its own native object
     */
    public NativeBitmap copy() {
        // The copy has its own handle and finalizer, so recycling one leaves the other intact.
        return new NativeBitmap(nativeCopy(nativeInstance));
    }

    /**
     * @return the pixels as a new Java Bitmap, or null when the image is empty or recycled
     */
    public Bitmap getImage() {
        // Callers must check for null: an empty or recycled image gives none.
        return nativeGetImage(nativeInstance);
    }

    /**
     * Frees the pixels; the image is empty afterwards.
     */
    public void recycle() {
        // The handle stays set after recycle and is freed only in finalize. Later calls see an
        // empty image.
        nativeRecycle(nativeInstance);
    }

    public int getWidth() {
        return nativeGetWidth(nativeInstance);
    }

    public int getHeight() {
        return nativeGetHeight(nativeInstance);
    }

    /**
     * @return native 地址
     */
    public int nativeInstance() {
        // Valid only while this object is reachable. Keep a reference while native code uses the
        // handle.
        return this.nativeInstance;
    }
}
