/*
 * Passes each new camera frame on a SurfaceTexture to the GL view as a render request and restarts
 * the camera preview on that texture, but only while the owning GPUImage is active.
 */
package com.renvozo.realtime.engine;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.os.Build;

import com.renvozo.realtime.camera.PreviewCamera;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    final GPUImage gpuImage;
    private PreviewCamera cameraSource;

    public FrameAvailableListener(GPUImage image, PreviewCamera camera) {
        gpuImage = image;
        this.cameraSource = camera;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // After onPreviewStopped sets the state to initial, frames are ignored until setCameraInfo
        // makes it active again.
        if (gpuImage.state == GPUImage.STATE_ACTIVE) {
            gpuImage.glSurfaceView.requestRender();
            // The camera is null when setCameraInfo was given a null camera.
            if (cameraSource != null) {
                cameraSource.startPreview(st);
            }
        }
    }
}
