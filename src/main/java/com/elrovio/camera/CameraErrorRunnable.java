/*
 * Runs on the fragment's handler once the camera has opened. An error shows a toast. Otherwise the
 * flash button is shown only for a back camera with flash support, and the saved flash mode is
 * applied again 200 ms later.
 */
package com.elrovio.camera;

import android.view.View;

import com.elrovio.beautyplusair.R;
import com.elrovio.utils.ToastUtils;

class CameraErrorRunnable implements Runnable {
    final CameraEventHandler outer;
    final Exception error;

    CameraErrorRunnable(CameraEventHandler o, Exception e) {
        this.outer = o;
        this.error = e;
    }

    @Override
    public void run() {
        // On error only the toast appears; the flash button keeps whatever visibility it had.
        if (error != null) {
            ToastUtils.showOrUpdateToastAtBottomInt(outer.fragment.activity, R.string.camera_error);
        } else {
            if (outer.fragment.cameraHolder.isFlashSupported() && !outer.fragment.cameraHolder.isFrontCamera()) {
                outer.fragment.handler.postDelayed(new FlashModeRunnable(this), 200);
                outer.fragment.flashButton.setVisibility(View.VISIBLE);
            } else {
                outer.fragment.flashButton.setVisibility(View.GONE);
            }
        }
    }
}
