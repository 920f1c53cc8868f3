/*
 * Starts an autofocus once the camera is IDLE. It reposts itself while the camera is still
 * FOCUSING and gives up in any other state.
 */
package com.elrovio.camera;

import com.draverio.camera.CameraHolder;

class FocusRetryRunnable implements Runnable {
    final CameraFragment fragment;

    FocusRetryRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (CameraHolder.CameraState.IDLE.equals(fragment.cameraHolder.getState())) {
            try {
                // No callback is passed; a thrown exception is printed and this attempt is
                // dropped.
                fragment.cameraHolder.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CameraHolder.CameraState.FOCUSING.equals(fragment.cameraHolder.getState())) {
            fragment.handler.post(this);
        }
    }
}
