/*
 * Compresses the activity's bitmap to JPEG at quality 100, has NativeBitmap decode those bytes at
 * size, applies the beauty effects and keeps the result in backupBitmap before recycling the
 * native copy. When albumPicPath is null, saveResizedPhoto runs first. The logo rectangle then
 * follows the result's width and height, and the progress dialog is hidden last.
 */
package com.elrovio.beautyplusair;

import com.elrovio.utils.BitmapUtils;
import com.renvozo.core.types.NativeBitmap;

/**
 * Decodes the photo at the given size, runs the beauty pipeline on it and shows the result.
 */
class CheckPhotoBitmapTask implements Runnable {
    final CheckPhotoActivity activity;
    final int size;

    CheckPhotoBitmapTask(CheckPhotoActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void run() {
        byte[] data = BitmapUtils.compressToJpegBytes(activity.bitmap, 100);
        NativeBitmap nBitmap = NativeBitmap.createBitmap(data, size);
        if (activity.albumPicPath == null) {
            activity.saveResizedPhoto();
        }
        activity.applyBeautyEffects(nBitmap);
        activity.backupBitmap = nBitmap.getImage();
        nBitmap.recycle();
        if (activity.backupBitmap != null) {
            activity.updateLogoRect(
                    activity.backupBitmap.getWidth(), activity.backupBitmap.getHeight());
        }

        activity.hideProgressDialog();
    }
}
