package com.elrovio.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class allows to operate with assets.
 */
public class AssetUtils {

    /**
     * Returns the stream of asset.
     */
    public static InputStream openAsset(Context context, String filename) {
        InputStream stream = null;
        try {
            stream = context.getAssets().open(filename);

        } catch (IOException e) {
            e.printStackTrace();

        }
        return stream;
    }
}
