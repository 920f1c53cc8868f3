/*
 * Queued by GPUImage.release so that the renderer's release runs on the GL thread, with the
 * context current.
 */
package com.renvozo.realtime.engine;

class ReleaseRendererTask implements Runnable {
    final GPUImage gpuImage;

    ReleaseRendererTask(GPUImage image) {
        gpuImage = image;
    }

    @Override
    public void run() {
        if (gpuImage.renderer != null) {
            gpuImage.renderer.release();
        }
    }
}
