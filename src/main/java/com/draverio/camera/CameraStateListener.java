package com.draverio.camera;

/**
 * What the holder reports. An Exception argument is null on success.
 */
public interface CameraStateListener {
	void onCameraOpening();

	void onCameraOpened(Exception error);

	void onPreviewSizeChanged(int width, int height);

	void onFlashModeChanged(String flashMode);

	void onPreviewStarting();

	void onPreviewStarted(Exception error);

	void onPreviewStopping();

	void onPreviewStopped();

	void onCameraClosing();

	void onCameraClosed();

	/**
	 * The raw sensor reading in degrees, 0 to 359.
	 */
	void onOrientationChanged(int orientation);
}
