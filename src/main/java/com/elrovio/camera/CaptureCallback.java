/*
 * Takes the photo result and hands it to the fragment's handler as a CaptureFrameRunnable,
 * together with the orientation recorded when the capture began.
 */
package com.elrovio.camera;

import com.draverio.camera.PhotoCallback;

class CaptureCallback implements PhotoCallback {
    final int orientation;
    final CaptureRunnable outer;

    CaptureCallback(CaptureRunnable r, int orientation) {
        this.outer = r;
        this.orientation = orientation;
    }

    @Override
    public void onPhotoTaken(byte[] data, int rotation, int sx, int sy) {
        outer.fragment.handler.post(new CaptureFrameRunnable(this, data, rotation, sx, sy));
    }
}
