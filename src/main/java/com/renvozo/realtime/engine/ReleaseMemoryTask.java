/*
 * Queued by GPUImage.releaseMemory so that the renderer's destroy runs on the GL thread, where its
 * texture deletes have a current context.
 */
package com.renvozo.realtime.engine;

import com.renvozo.realtime.util.LogUtils;

class ReleaseMemoryTask implements Runnable {
    final GPUImage gpuImage;

    ReleaseMemoryTask(GPUImage image) {
        gpuImage = image;
    }

    @Override
    public void run() {
        if (gpuImage.renderer != null) {
            LogUtils.debug("devuser", "GPUImage releaseGLMemory");
            gpuImage.renderer.destroy();
        }
    }
}
