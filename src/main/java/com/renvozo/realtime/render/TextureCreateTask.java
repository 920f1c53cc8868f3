/*
 * Runs on the GL thread to give the renderer its camera texture. It generates a texture name,
 * wraps it in a new SurfaceTexture, attaches the frame listener and points the camera preview at
 * it. Camera errors are printed, and the texture stays in place.
 */
package com.renvozo.realtime.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.renvozo.realtime.camera.PreviewCamera;

class TextureCreateTask implements Runnable {
    final GPUImageRenderer renderer;
    final PreviewCamera camera;
    final SurfaceTexture.OnFrameAvailableListener listener;

    TextureCreateTask(GPUImageRenderer renderer, PreviewCamera camera, SurfaceTexture.OnFrameAvailableListener listener) {
        this.renderer = renderer;
        this.camera = camera;
        this.listener = listener;
    }

    @Override
    public void run() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // Sets textureId before the SurfaceTexture is created from it.
        renderer.textureId = textures[0];
        renderer.surfaceTexture = new SurfaceTexture(renderer.textureId);
        // setCamera queues this task with a null listener, so its frames request no renders.
        renderer.surfaceTexture.setOnFrameAvailableListener(listener);
        try {
            if (camera != null) {
                camera.setPreviewTexture(renderer.surfaceTexture);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
