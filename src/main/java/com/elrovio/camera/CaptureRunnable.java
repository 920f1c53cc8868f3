/*
 * Starts a capture once the camera is IDLE. It retries through the handler while the camera is
 * focusing and gives up in any other state.
 */
package com.elrovio.camera;

import com.elrovio.analytics.MixpanelTracker;
import com.elrovio.beautyplusair.R;
import com.flurry.android.FlurryAgent;
import com.draverio.camera.CameraHolder;

class CaptureRunnable implements Runnable {
    /**
     * Read by the click listeners to ignore clicks during a capture. It is cleared here and in
     * CaptureFrameRunnable when no picture results.
     */
    boolean capturing;
    final CameraFragment fragment;

    CaptureRunnable(CameraFragment fragment) {
        this.fragment = fragment;
        this.capturing = false;
    }

    public void setCapturing(boolean c) {
        this.capturing = c;
    }

    public boolean getCapturing() {
        return this.capturing;
    }

    @Override
    public void run() {
        // A pending refocus is dropped so it cannot start while the shutter fires.
        fragment.handler.removeCallbacks(fragment.focusRunnable);

        CameraHolder.CameraState state = fragment.cameraHolder.getState();
        // Read before the picture is taken and carried along with the result.
        final int orientation = fragment.cameraHolder.getOrientation();
        if (CameraHolder.CameraState.IDLE.equals(state)) {
            fragment.cameraHolder.takePicture(new CaptureCallback(this, orientation));
            FlurryAgent.logEvent(fragment.getString(R.string.flurry_01_beauty_tp));
            MixpanelTracker.getInstance(fragment.activity).trackTakePhoto(fragment.activity, fragment.tapToSnapOn, fragment.timingMode != 0, fragment.virtualOn, fragment.cameraType, fragment.cameraHolder.getFlashMode(), fragment.autoSlimOn);
        } else if (CameraHolder.CameraState.FOCUSING.equals(state)) {
            // Reposts itself with no delay, polling until focusing ends.
            fragment.handler.post(this);
        } else {
            capturing = false;
            fragment.countingDown = false;
        }
    }
}
