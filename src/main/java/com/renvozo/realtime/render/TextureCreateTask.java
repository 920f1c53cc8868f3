package com.renvozo.realtime.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.renvozo.realtime.camera.PreviewCamera;

/**
 * Queued so that glGenTextures runs on the GL thread with a current context. It replaces the
 * renderer's SurfaceTexture with one bound to the new texture.
 */
class TextureCreateTask implements Runnable {
    final GPUImageRenderer renderer;
    final PreviewCamera camera;

    TextureCreateTask(GPUImageRenderer renderer, PreviewCamera camera) {
        this.renderer = renderer;
        this.camera = camera;
    }

    @Override
    public void run() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        renderer.textureId = textures[0];
        renderer.surfaceTexture = new SurfaceTexture(renderer.textureId);
        try {
            if (camera != null) {
                camera.setPreviewTexture(renderer.surfaceTexture);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
