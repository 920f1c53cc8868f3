package com.draverio.camera;

import android.hardware.Camera;

/**
 * The back camera at the sizes it starts with, no preview frames, shutter sound on.
 */
public class DefaultCameraStrategy extends CameraStrategy {
	@Override
	public int getCameraType() {
		return Camera.CameraInfo.CAMERA_FACING_BACK;
	}

	@Override
	public Camera.Size getPreviewSize() {
		// null here and in getPictureSize keeps the camera's current sizes, as CameraStrategy
		// allows.
		return null;
	}

	@Override
	public Camera.Size getPictureSize() {
		return null;
	}

	@Override
	public boolean isPreviewCallbackEnabled() {
		return false;
	}

	@Override
	public boolean isSilent() {
		return false;
	}
}
