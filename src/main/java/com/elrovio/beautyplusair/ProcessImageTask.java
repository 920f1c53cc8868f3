/*
 * Runs the edit pipeline from beautyBitmap. Auto slim runs only when autoSlimEnabled is set and
 * interPoint is non-null, and film focus only when virtualEnabled is set. A copy after each stage
 * is kept as slimBitmap and filmBitmap, so later tasks can restart from either stage without
 * redoing the earlier steps.
 */
package com.elrovio.beautyplusair;

import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.FaceSlimProcessor;
import com.renvozo.core.types.NativeBitmap;

class ProcessImageTask implements Runnable {

    final AlbumEditActivity activity;

    ProcessImageTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NativeBitmap bitmap = this.activity.beautyBitmap.copy();
        if(this.activity.autoSlimEnabled && this.activity.interPoint != null) {
            FaceSlimProcessor.autoSlimFace(bitmap, this.activity.interPoint, 1.0F);
        }

        this.activity.slimBitmap = bitmap.copy();
        if(this.activity.virtualEnabled) {
            BlurProcessor.filmFocus(bitmap, this.activity.faceData);
        }

        this.activity.filmBitmap = bitmap.copy();
        this.activity.applyFilter(bitmap);
        this.activity.showBitmapOnUi(bitmap);
    }
}
