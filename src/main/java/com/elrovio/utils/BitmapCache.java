package com.elrovio.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The class supports operations performed on cache images and allow to load bitmap data avoiding duplicates.
 */
@SuppressLint("NewApi")
public class BitmapCache {

    /**
     * Soft references let the system free bitmaps under memory pressure, so a key found here may
     * still give null.
     */
    static HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    // Keys currently being loaded, to prevent duplicated image loading
    static Set<String> loadingKeys = new HashSet<String>();

    /**
     * Bound to the looper of the thread that loads the class, which must be the main thread for
     * results to arrive on the UI.
     */
    static Handler mainHandler = new Handler();

    /**
     * The queue has no limit, so it is never full and the discard policy never comes into play.
     */
    private static ThreadPoolExecutor executor =
            new ThreadPoolExecutor(5, 10, 1, TimeUnit.MINUTES,
                    new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory(),
                    new ThreadPoolExecutor.DiscardOldestPolicy());

    public static Bitmap getCachedBitmap(String key) {
        synchronized (bitmapCache) {
            if (bitmapCache.containsKey(key)) {
                SoftReference<Bitmap> bitmapReference = bitmapCache.get(key);
                if (bitmapReference.get() != null) {
                    return bitmapReference.get();

                }
            }
            return null;
        }
    }

    public static void loadBitmap(ImageRequest request) {
        if (request != null) {
            synchronized (bitmapCache) {
                if (bitmapCache.containsKey(request.key)) {

                    SoftReference<Bitmap> bitmapReference = bitmapCache.get(request.key);
                    Bitmap bitmap = bitmapReference.get();
                    if (bitmap != null) {
                        request.onBitmapReady(request.key, bitmap);
                        return;

                    }
                }
            }
            // Always called first with null when the bitmap is not cached, so the caller can show
            // a placeholder before the real result.
            request.onBitmapReady(request.key, null);

            // We need to ensure, that another
            // request is not already in progress
            synchronized (loadingKeys) {

                // A duplicate request waits for the first load, then asks the cache again.
                if (loadingKeys.contains(request.key)) {
                    executor.execute(new BitmapLoadWaiter(request));
                    return;
                } else {
                    loadingKeys.add(request.key);
                }
            }

            // Only the first request for a key gets here; duplicates wait for its result above.
            executor.execute(new BitmapLoadTask(request));
        }
    }
}
