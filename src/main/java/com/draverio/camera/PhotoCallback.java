package com.draverio.camera;

/**
 * Receives a taken photo on the main thread.
 */
public interface PhotoCallback {
	/**
	 * @param jpeg     the picture as the camera delivered it
	 * @param rotation clockwise degrees that turn it upright
	 * @param sx       -1 to mirror it horizontally after turning, else 1
	 * @param sy       -1 to mirror it vertically after turning, else 1
	 */
	void onPhotoTaken(byte[] jpeg, int rotation, int sx, int sy);
}
