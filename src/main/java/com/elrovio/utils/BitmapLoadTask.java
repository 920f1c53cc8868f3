/*
 * Runs on the BitmapCache executor for the first request of a key. It decodes the bitmap through
 * the request, stores a non-null result in the shared cache as a soft reference, and removes the
 * key from loadingKeys so waiters stop polling. It then posts delivery of the result to the main
 * handler.
 */
package com.elrovio.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

class BitmapLoadTask implements Runnable {

    Bitmap bitmap;

    ImageRequest request;

    public BitmapLoadTask(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // Errors are caught as well as exceptions, so a decode failure such as
            // OutOfMemoryError still reaches the removal of the loading key below.
            bitmap = request.decodeBitmap(request.key);
            if (bitmap != null) {
                synchronized (BitmapCache.bitmapCache) {
                    BitmapCache.bitmapCache.put(request.key, new SoftReference<Bitmap>(bitmap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } catch (Error e) {
            e.printStackTrace();

        }
        // Remove the loading marker
        synchronized (BitmapCache.loadingKeys) {

            if (BitmapCache.loadingKeys.contains(request.key)) {
                BitmapCache.loadingKeys.remove(request.key);

            }
        }
        BitmapCache.mainHandler.post(new BitmapResultDeliverer(this));
    }

}
