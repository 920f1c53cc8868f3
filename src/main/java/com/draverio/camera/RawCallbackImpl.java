package com.draverio.camera;

import android.hardware.Camera;

/**
 * Takes the raw picture of takePicture, which is not used; the JPEG goes to
 * PictureCallbackWrapper.
 */
final class RawCallbackImpl implements Camera.PictureCallback {
	final CameraHolder holder;

	RawCallbackImpl(CameraHolder cameraHolder) {
		this.holder = cameraHolder;
	}

	/**
	 * data is null unless a raw buffer was supplied; nothing reads it.
	 */
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	}
}
