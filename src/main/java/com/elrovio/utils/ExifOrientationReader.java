/*
 * Reads an image file's raw EXIF orientation tag as a string, returning null when the file cannot
 * be opened for EXIF.
 */
package com.elrovio.utils;

import android.media.ExifInterface;

import java.io.IOException;

class ExifOrientationReader {
	private ExifOrientationReader(){
		
	}

	public static String getExifAttribute(String imagePath) {
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(imagePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exifInterface == null) {
			return null;
		}
		return exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
	}
}
