package com.elrovio.utils;

import android.graphics.Bitmap;

/**
 * The class declaring methods to decode Bitmap and perform operations on receiving result.
 */
public abstract class ImageRequest {

    protected String key;

    public ImageRequest(String key) {
        this.key = key;
    }

    /**
     * Called on the main thread with null while loading or after a failed decode.
     */
    public abstract void onBitmapReady(String key, Bitmap bitmap);

    /**
     * Called on a pool thread, so it must not touch views.
     */
    public abstract Bitmap decodeBitmap(String key);

}
