/*
 * Redoes the stages after slimming. It starts from slimBitmap.copy(), applies film focus only when
 * virtualEnabled is set, stores that stage as filmBitmap, then filters and shows the result.
 */
package com.elrovio.beautyplusair;

import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.types.NativeBitmap;

class FilmFocusTask implements Runnable {
    final AlbumEditActivity activity;

    FilmFocusTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NativeBitmap bitmap = this.activity.slimBitmap.copy();
        if(this.activity.virtualEnabled) {
            BlurProcessor.filmFocus(bitmap, this.activity.faceData);
        }

        this.activity.filmBitmap = bitmap.copy();
        this.activity.applyFilter(bitmap);
        this.activity.showBitmapOnUi(bitmap);
    }
}
