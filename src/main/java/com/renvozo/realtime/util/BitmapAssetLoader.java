package com.renvozo.realtime.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.elrovio.utils.BitmapUtils;

/**
 * Decodes a plain (not encrypted) image from the APK's assets; null if it cannot be read.
 */
public class BitmapAssetLoader {

    /**
     * Returns null when the asset cannot be read, so check the result before handing it to
     * loadTexture.
     */
    public static Bitmap loadFromAssets(Context context, String path) {
        return BitmapUtils.loadAssetBitmap(context, path);
    }
}
