package com.draverio.camera;

import android.view.SurfaceHolder;

/**
 * Follows the SurfaceView of a started CameraView: the preview runs on its surface while the
 * surface exists.
 */
final class SurfaceCallbackImpl implements SurfaceHolder.Callback {
	final CameraView view;

	SurfaceCallbackImpl(CameraView cameraView) {
		this.view = cameraView;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (this.view.isStarted()) {
			// The display must be set before startPreview, or the preview has no surface to draw
			// on.
			this.view.cameraHolder.setPreviewDisplay(holder);
			this.view.cameraHolder.startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// A view that is not started leaves the camera alone here.
		if (this.view.isStarted()) {
			this.view.cameraHolder.stopPreview();
		}
	}
}
