package com.draverio.camera;

import android.hardware.Camera;

/**
 * Takes the postview picture of takePicture, which is not used.
 */
final class PostviewCallbackImpl implements Camera.PictureCallback {
	final CameraHolder holder;

	PostviewCallbackImpl(CameraHolder cameraHolder) {
		this.holder = cameraHolder;
	}

	/**
	 * data may be null for a postview; nothing reads it, so no check is needed.
	 */
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	}
}
