package com.draverio.camera;

/**
 * The holder's callbacks as the app takes them: a preview start without error, errors apart, and
 * the steps the app does not follow left empty.
 */
public interface CameraEventListener extends CameraStateListener {
	void onFocusStart();

	void onFocusSuccess();

	void onFocusFail();

	void onCameraError(Exception error);

	void onPreviewStarted();

	/**
	 * Overriding this bypasses both onPreviewStarted() and onCameraError, which are reached only
	 * through it.
	 */
	@Override
	default void onPreviewStarted(Exception error) {
		if (error == null) {
			onPreviewStarted();
		} else {
			onCameraError(error);
		}
	}

	@Override
	default void onPreviewStarting() {
	}

	@Override
	default void onPreviewStopping() {
	}

	@Override
	default void onCameraClosing() {
	}

	@Override
	default void onCameraClosed() {
	}
}
