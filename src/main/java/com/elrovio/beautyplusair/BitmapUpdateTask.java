package com.elrovio.beautyplusair;

import com.renvozo.core.types.NativeBitmap;

/**
 * Swaps in a new result image. The old tempBitmap is recycled first so two full images are not
 * held at once.
 */
class BitmapUpdateTask implements Runnable {

    final AlbumEditActivity activity;
    final NativeBitmap bitmap;

    BitmapUpdateTask(AlbumEditActivity activity, NativeBitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if(this.activity.tempBitmap != null) {
            this.activity.tempBitmap.recycle();
            this.activity.tempBitmap = null;
        }

        // The image is taken before the native bitmap is recycled. Reversing these lines would
        // read freed data.
        this.activity.tempBitmap = this.bitmap.getImage();
        this.bitmap.recycle();
        // getImage may give null. The view then shows the original, as the old result is already
        // recycled, and the dialog is still dismissed.
        if(this.activity.tempBitmap != null) {
            this.activity.resultImage.setImageBitmap(this.activity.tempBitmap);
        } else {
            this.activity.resultImage.setImageBitmap(this.activity.displayBitmap);
        }

        if(this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

    }
}
