package com.renvozo.realtime.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * A camera source that feeds preview frames into a SurfaceTexture.
 */
public interface PreviewCamera {
    public void setPreviewTexture(SurfaceTexture surfaceTexture);

    public Camera.Size getPreviewSize();

    /**
     * Starts the device preview if it is stopped, and does nothing while it runs. GPUImage calls
     * it after each camera set-up, just after stopPreview, and FrameAvailableListener on every
     * texture-mode frame. surfaceTexture is null in buffer mode and until the GL thread has
     * made it (it then arrives through setPreviewTexture).
     */
    public void startPreview(SurfaceTexture surfaceTexture);

    public void stopPreview();
}
