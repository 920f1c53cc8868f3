/*
 * Receives the JPEG bytes of a real capture and posts them, with the device orientation saved when
 * takePicture ran, to a PictureRotationTask on the holder's main-thread handler.
 */
package com.draverio.camera;

import android.hardware.Camera;

final class PictureCallbackWrapper implements Camera.PictureCallback {
    final CameraHolder holder;
    int orientation;
    PhotoCallback photoCallback;

    public PictureCallbackWrapper(CameraHolder cameraHolder, int orientation, PhotoCallback photoCallback) {
        this.holder = cameraHolder;
        this.orientation = orientation;
        this.photoCallback = photoCallback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        this.holder.handler.post(new PictureRotationTask(this, data));
    }
}
