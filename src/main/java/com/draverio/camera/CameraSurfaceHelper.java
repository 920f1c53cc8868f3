package com.draverio.camera;

import android.view.SurfaceHolder;

/**
 * Puts the holder's preview on a surface once it exists and stops it when the surface goes.
 */
final class CameraSurfaceHelper implements SurfaceHolder.Callback {
	final CameraHolder holder;

	CameraSurfaceHelper(CameraHolder cameraHolder) {
		this.holder = cameraHolder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// Only the display is set here; the preview is not started.
		this.holder.setPreviewDisplay(surfaceHolder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// The preview is stopped inside surfaceDestroyed, while the surface still exists.
		this.holder.stopPreview();
	}
}
