package com.elrovio.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes from the largest area to the smallest, so the selector's first match is the
 * largest fitting size.
 */
class SizeComparator implements Comparator<Camera.Size> {
	final PreviewSizeSelector selector;

	SizeComparator(PreviewSizeSelector selector) {
		this.selector = selector;
	}

	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		// Widths and heights are multiplied as long so large sizes cannot overflow int. Putting
		// rhs first gives descending order.
		return Long.compare((long) rhs.width * rhs.height, (long) lhs.width * lhs.height);
	}
}
