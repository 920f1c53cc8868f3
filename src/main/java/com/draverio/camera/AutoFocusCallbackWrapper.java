/*
 * Adapts camera autofocus results for CameraHolder. One instance is both the camera's autofocus
 * callback and the timeout task that autoFocus posts 2000 ms later. Either path cancels focus,
 * marks the request completed, forwards the result to the client callback and schedules
 * FocusStateReset to bring the holder back to IDLE.
 */
package com.draverio.camera;

import android.hardware.Camera;

final class AutoFocusCallbackWrapper implements Runnable, Camera.AutoFocusCallback {
    final CameraHolder holder;
    Camera.AutoFocusCallback callback;
    /**
     * Cleared by CameraHolder.autoFocus before each request and set on the first result; the
     * timeout reads it to decide whether to report.
     */
    boolean completed;

    AutoFocusCallbackWrapper(CameraHolder cameraHolder) {
        this.holder = cameraHolder;
        this.completed = false;
    }

    public void setCallback(Camera.AutoFocusCallback callback) {
        this.callback = callback;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        this.holder.cancelAutoFocusSafely();
        this.completed = true;
        if(this.callback != null) {
            this.callback.onAutoFocus(success, camera);
        }

        // The state goes back to IDLE 100 ms after the result rather than at once, so autoFocus,
        // takePicture and setFlashMode stay refused for that gap.
        this.holder.handler.postDelayed(new FocusStateReset(this), 100L);
    }

    // Timeout: reports a failed focus if no callback arrived
    @Override
    public void run() {
        // The timeout acts only when no result came first, and then takes the normal result path
        // with success false.
        if(!this.completed) {
            this.onAutoFocus(false, this.holder.camera);
        }

    }
}
