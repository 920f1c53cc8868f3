/*
 * Gives gpuImage the frame source, the preview rotation and the front-camera flag from the holder.
 * It does nothing while gpuImage is null.
 */
package com.elrovio.camera;

class FrameUpdateRunnable implements Runnable {
    final CameraFragment fragment;

    FrameUpdateRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.gpuImage != null) {
            fragment.gpuImage.setCameraInfo(fragment.frameCallback, fragment.cameraHolder.getPreviewRotation(), fragment.cameraHolder.isFrontCamera(), false);
        }
    }
}
