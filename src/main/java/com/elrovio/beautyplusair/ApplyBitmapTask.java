/*
 * Re-renders the edit preview from the stored film-focus stage: takes filmBitmap.copy(), applies
 * the current filter to it and shows the result.
 */
package com.elrovio.beautyplusair;

import com.renvozo.core.types.NativeBitmap;

class ApplyBitmapTask implements Runnable {

    final AlbumEditActivity activity;

    ApplyBitmapTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NativeBitmap bitmap = this.activity.filmBitmap.copy();
        this.activity.applyFilter(bitmap);
        this.activity.showBitmapOnUi(bitmap);
    }
}
