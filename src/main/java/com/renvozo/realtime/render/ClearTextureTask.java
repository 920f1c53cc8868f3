/*
 * Queued by setUpCamera and run at the next draw. In texture mode it sets a transparent black
 * clear color and generates a texture name into textureIds.
 */
package com.renvozo.realtime.render;

import android.opengl.GLES20;

class ClearTextureTask implements Runnable {
    final GPUImageRenderer renderer;

    ClearTextureTask(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        if (renderer.sourceMode == GPUImageRenderer.MODE_TEXTURE) {
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glGenTextures(1, renderer.textureIds, 0);
        }
    }
}
