/*
 * Delayed end of startPreview on one listed model: if the camera is still open, it re-attaches the
 * preview callback and sets IDLE, which lets isPreviewing report true.
 */
package com.draverio.camera;

class PreviewRestarter implements Runnable {
    final CameraHolder holder;

    PreviewRestarter(CameraHolder cameraHolder) {
        this.holder = cameraHolder;
    }

    @Override
    public void run() {
        if(this.holder.camera != null) {
            this.holder.camera.setPreviewCallback(null);
            this.holder.camera.setPreviewCallback(this.holder.previewCallback);
            this.holder.state = CameraHolder.CameraState.IDLE;
        }

    }
}
