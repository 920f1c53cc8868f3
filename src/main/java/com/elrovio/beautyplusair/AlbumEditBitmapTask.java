package com.elrovio.beautyplusair;

import com.elrovio.utils.BitmapUtils;
import com.renvozo.core.types.NativeBitmap;

/**
 * Decodes the chosen photo at the given size and runs the face, beauty and filter pipeline on it.
 */
class AlbumEditBitmapTask implements Runnable {
    final AlbumEditActivity activity;
    final int size;

    AlbumEditBitmapTask(AlbumEditActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void run() {
        // Quality 100 keeps JPEG loss low before the native decode resizes to size.
        byte[] data = BitmapUtils.compressToJpegBytes(activity.displayBitmap, 100);
        NativeBitmap nBitmap = NativeBitmap.createBitmap(data, size);
        activity.applyFaceEffects(nBitmap);
        // The image is read out before recycle frees the native bitmap.
        activity.tempBitmap = nBitmap.getImage();
        nBitmap.recycle();
        activity.updateUiAfterProcess();
    }
}
