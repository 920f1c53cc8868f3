/*
 * Flips the timer mode between 0 and 1, redraws it and saves it. Clicks are ignored while a
 * capture or countdown is running.
 */
package com.elrovio.camera;

import android.view.View;

import com.elrovio.utils.AppConfig;

class ModeClickListener implements View.OnClickListener {
    final CameraFragment fragment;

    ModeClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.delayedShutterTask != null && fragment.delayedShutterTask.getCapturing()) {
            return;
        }
        if (fragment.countingDown) {
            return;
        }
        // Example: mode 1 becomes (1+1)%2 = 0.
        fragment.timingMode = (fragment.timingMode + 1) % 2;
        fragment.updateTimingView();
        AppConfig.setCameraTiming(fragment.activity, fragment.timingMode);
    }
}
