package com.draverio.camera;

import android.hardware.Camera;

/**
 * What the holder asks of its owner: which camera, which sizes, how to preview and capture. The
 * sizes may be null, in which case the camera keeps its own.
 */
public abstract class CameraStrategy {
	/**
	 * Returned by getDisplayOrientation and getOrientation to keep the values the holder works out
	 * from the display and the camera.
	 */
	public static final int KEEP_ORIENTATION = -1;

	/**
	 * The facing, CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT, which is also used as the
	 * camera id.
	 */
	public abstract int getCameraType();

	public abstract Camera.Size getPreviewSize();

	public abstract Camera.Size getPictureSize();

	public abstract boolean isPreviewCallbackEnabled();

	public abstract boolean isSilent();

	/**
	 * Defaults to the facing value itself, CAMERA_FACING_BACK being 0 and CAMERA_FACING_FRONT 1;
	 * override to use another id.
	 */
	public int getCameraId() {
		return getCameraType();
	}

	public boolean isShutterSilenced() {
		return isSilent();
	}

	/**
	 * The preview is drawn through the GPU (a GLSurfaceView with live filters) rather than a
	 * SurfaceView.
	 */
	public boolean usesGpu() {
		return true;
	}

	public boolean isGpuPreviewEnabled() {
		return usesGpu();
	}

	/**
	 * KEEP_ORIENTATION is -1, never one of the real angles 0, 90, 180 or 270.
	 */
	public int getDisplayOrientation() {
		return KEEP_ORIENTATION;
	}

	public int getOrientation() {
		return KEEP_ORIENTATION;
	}

	/**
	 * true takes the photo from the next preview frame instead of Camera.takePicture.
	 */
	public boolean capturesFromPreview() {
		return false;
	}

	/**
	 * Flash is offered only when the camera supports one of these besides "off".
	 */
	public String[] getPreferredFlashModes() {
		// A new array on each call, so a caller may change it without touching later results.
		return new String[] { Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON };
	}

	/**
	 * true leaves front camera photos unmirrored.
	 */
	public boolean shouldSkipMirror() {
		return false;
	}
}
