package com.draverio.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes from the largest area to the smallest.
 */
public class SizeComparator implements Comparator<Camera.Size> {
	final CameraStrategy strategy;

	public SizeComparator(CameraStrategy strategy) {
		this.strategy = strategy;
	}

	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		return Long.compare((long) rhs.width * rhs.height, (long) lhs.width * lhs.height);
	}
}
