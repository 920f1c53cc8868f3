/*
 * Passes each raw preview frame to gpuImage with the size fixed when this callback was made. The
 * first frame marks the preview as started.
 */
package com.elrovio.camera;

import android.hardware.Camera;

class PreviewFrameCallback implements Camera.PreviewCallback {
    final CameraEventHandler outer;
    final Camera.Size size;

    PreviewFrameCallback(CameraEventHandler listener, Camera.Size size) {
        this.outer = listener;
        this.size = size;
    }
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped while gpuImage is null.
        if (outer.fragment.gpuImage != null) {
            outer.fragment.gpuImage.onPreviewFrame(data, size.width, size.height);
            if (!outer.fragment.previewStarted) {
                outer.fragment.previewStarted = true;
            }
        }
    }
}
