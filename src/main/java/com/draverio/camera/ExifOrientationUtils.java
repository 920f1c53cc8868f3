package com.draverio.camera;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;

/**
 * Reads the EXIF orientation of a JPEG held in memory.
 */
public class ExifOrientationUtils {
	/**
	 * Clockwise degrees that turn the picture upright: 0, 90, 180 or 270. A picture without the
	 * tag, flipped ones, an empty array and data that is not a JPEG give 0.
	 */
	public static int getExifOrientation(byte[] jpeg) {
		// An empty or missing array returns 0 without building an ExifInterface.
		if (jpeg == null || jpeg.length == 0) {
			return 0;
		}
		try {
			ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg));
			// The default applies when the tag is absent; it and the flipped values fall through
			// to 0.
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
