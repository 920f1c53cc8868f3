package com.renvozo.realtime.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * A camera source that feeds preview frames into a SurfaceTexture.
 */
public interface PreviewCamera {
    public void setPreviewTexture(SurfaceTexture surfaceTexture);

    public Camera.Size getPreviewSize();

    public void startPreview(SurfaceTexture surfaceTexture);

    public void stopPreview();
}
