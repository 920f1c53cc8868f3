/*
 * Posted by openCamera on the GPU path, it gives the fragment's GPUImage the frame callback, the
 * preview rotation and the facing, and does nothing once releaseGpu has cleared the renderer.
 */
package com.elrovio.camera;

class RenderStartTask implements Runnable {
    final CameraFragment fragment;

    RenderStartTask(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public void run() {
        if (this.fragment.gpuImage != null) {
            this.fragment.gpuImage.setCameraInfo(this.fragment.frameCallback, this.fragment.cameraHolder.getPreviewRotation(), this.fragment.cameraHolder.isFrontCamera(), false);
        }
    }
}
