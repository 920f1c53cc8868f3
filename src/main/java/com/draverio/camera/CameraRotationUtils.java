package com.draverio.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Rotation arithmetic between the display, the device and the camera sensor, all in degrees.
 */
public class CameraRotationUtils {
	/**
	 * A new device orientation is taken only once the reading is this far past the half-way
	 * point between two quarters.
	 */
	private static final int ORIENTATION_HYSTERESIS = 5;

	/**
	 * Surface.ROTATION_0 and any unknown value give 0.
	 */
	public static int getDisplayRotation(Activity activity) {
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return 270;
		default:
			return 0;
		}
	}

	/**
	 * The value for Camera.setDisplayOrientation; the front camera's preview is mirrored, so its
	 * turn is counted the other way.
	 */
	public static int computeDisplayOrientation(int displayRotation, int cameraId) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// The outer % 360 turns a sum that is a multiple of 360 into 0 rather than 360.
			return (360 - (info.orientation + displayRotation) % 360) % 360;
		}
		// Adding 360 keeps the result non-negative, e.g. 90 - 180 + 360 = 270.
		return (info.orientation - displayRotation + 360) % 360;
	}

	/**
	 * Sets the JPEG rotation that makes a picture taken at this device orientation upright.
	 */
	public static void applyPictureRotation(Camera.Parameters parameters, int cameraId, int deviceOrientation) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// The front sensor faces the other way, so the device turn is subtracted. Example: a
			// back sensor at 90 held at 90 gives 180.
			parameters.setRotation((info.orientation - deviceOrientation + 360) % 360);
		} else {
			parameters.setRotation((info.orientation + deviceOrientation) % 360);
		}
	}

	/**
	 * Rounds a sensor reading to 0, 90, 180 or 270, keeping the previous value until the reading
	 * is clearly nearer another one.
	 */
	public static int updateDeviceOrientation(int orientation, int previousOrientation) {
		boolean change;
		// With no previous value the first reading is always taken.
		if (previousOrientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
			change = true;
		} else {
			int distance = Math.abs(orientation - previousOrientation);
			// Measured round the circle: 350 against 0 is 10, not 350.
			distance = Math.min(distance, 360 - distance);
			change = distance >= 45 + ORIENTATION_HYSTERESIS;
		}
		// Nearest quarter: 44 gives 0, 46 gives 90, 316 gives 360 % 360 = 0. From 0, a reading
		// must be 50 away to switch.
		return change ? ((orientation + 45) / 90 * 90) % 360 : previousOrientation;
	}
}
