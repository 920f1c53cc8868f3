package com.draverio.camera;

import android.hardware.Camera;

/**
 * Passed to takePicture unless the shutter is silenced: a shutter callback is what makes the
 * device play its shutter sound, nothing more is done here.
 */
final class ShutterCallbackImpl implements Camera.ShutterCallback {
	final CameraHolder holder;

	ShutterCallbackImpl(CameraHolder cameraHolder) {
		this.holder = cameraHolder;
	}

	/**
	 * Left empty, but the callback must stay non-null for the shutter sound to play.
	 */
	@Override
	public void onShutter() {
	}
}
