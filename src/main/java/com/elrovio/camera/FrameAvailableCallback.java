package com.elrovio.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.draverio.camera.CameraHolder;
import com.renvozo.realtime.camera.PreviewCamera;

/**
 * 为gpuImage提供相机预览
 */
class FrameAvailableCallback implements PreviewCamera {

    final CameraFragment fragment;

    FrameAvailableCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Camera.Size getPreviewSize() {
        // Null while no camera callback is set.
        return fragment.cameraCallback != null ? fragment.cameraCallback.getPreviewSize() : null;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (texture != null) {
            // A null texture is ignored, so the camera keeps the texture it already had.
            fragment.cameraHolder.setPreviewTexture(texture);
        }
    }

    @Override
    public void stopPreview() {
        fragment.cameraHolder.stopPreview();
    }

    @Override
    public void startPreview(SurfaceTexture texture) {
        // The texture is not used here. The device preview is started only when it is stopped:
        // this is called on every texture-mode frame, and the holder would restart a running one.
        if (CameraHolder.CameraState.PREVIEW_STOPPED.equals(fragment.cameraHolder.getState())) {
            fragment.cameraHolder.startPreview();
        }
        // The guard limits the write to the first frame after each stop.
        if (!fragment.previewStarted) {
            fragment.previewStarted = true;
        }
    }
}
