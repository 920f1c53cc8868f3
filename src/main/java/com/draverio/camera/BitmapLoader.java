package com.draverio.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.elrovio.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Camera lookup, and loading of a taken picture the way the preview showed it: turned upright,
 * mirrored like the front preview and cut to the part of the screen the preview filled.
 */
public class BitmapLoader {
	/**
	 * True on the first camera reporting this facing; a device with no camera gives false.
	 */
	public static boolean hasCamera(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasFrontCamera() {
		return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	public static boolean hasBackCamera() {
		return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	/**
	 * Writes the bytes as they are; false if they could not be written.
	 */
	public static boolean saveJpeg(byte[] jpeg, String path) {
		if (jpeg == null) {
			return false;
		}
		// getParentFile is null for a bare file name. The mkdirs result is not checked, so a
		// directory that cannot be made shows up as the open below throwing and false.
		File parent = new File(path).getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			FileOutputStream fos = new FileOutputStream(path);
			try {
				fos.write(jpeg);
			} finally {
				// Closing in finally releases the file even after a failed write; a throwing close
				// is caught too and also gives false.
				fos.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * A picture that is already upright, within width x height.
	 */
	public static Bitmap loadScaled(String path, int width, int height) {
		return BitmapUtils.decodeFileScaled(path, width, height);
	}

	/**
	 * {width, height} of the stored picture, before any turn.
	 */
	public static int[] decodeSourceSize(String path) {
		return BitmapUtils.getImageSize(path);
	}

	/**
	 * How much longer than maxSize the long side must be loaded so that, after fitToScreen cuts
	 * the height of the upright picture down to width / photoRate, the long side is maxSize again.
	 * Negative when there is no such cut (the picture is relatively wider, or photoRate is
	 * unknown): the caller clamps it to 0.
	 */
	public static int computeCropOffset(int[] sourceSize, int maxSize, int orientation, float photoRate) {
		// At 90 or 270 the stored width and height swap once the picture is upright.
		boolean turned = orientation == 90 || orientation == 270;
		float width = turned ? sourceSize[1] : sourceSize[0];
		float height = turned ? sourceSize[0] : sourceSize[1];
		// Example: 4000x3000 stored at 90 is 3000x4000 upright; photoRate 1 and maxSize 1000 give
		// round(1000 * 4000 / 3000) - 1000 = 333. A photoRate of 0 makes the divisor infinite and
		// the result -maxSize.
		return Math.round(maxSize * Math.max(width, height) / Math.max(width, width / photoRate)) - maxSize;
	}

	/**
	 * The picture within size x size, turned clockwise by orientation, then mirrored
	 * horizontally when sx is -1 and vertically when sy is -1.
	 */
	public static Bitmap loadCropped(String path, int orientation, int sx, int sy, int size) {
		Bitmap bitmap = BitmapUtils.decodeFileSampled(path, size);
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		// Rotating first makes the mirror apply to the upright picture; createBitmap moves the
		// turned and flipped result back to start at 0,0.
		matrix.postRotate(orientation);
		matrix.postScale(sx, sy);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// createBitmap may return its input when nothing changes; recycling it then would destroy
		// the result.
		if (result != bitmap) {
			bitmap.recycle();
		}
		return result;
	}

	/**
	 * Cuts the picture to the shape of the screen part the preview filled (photoRate is its width
	 * over its height, on a screen held at screenOrientation) and brings its long side down to
	 * size. The strip dropped is the one the bottom bar covered. Returns the input when nothing
	 * changes.
	 */
	public static Bitmap fitToScreen(Bitmap bitmap, float photoRate, int screenOrientation, int size) {
		// Sideways the screen part lies across the picture, so its width over height is inverted.
		float rate = screenOrientation == 90 || screenOrientation == 270 ? 1 / photoRate : photoRate;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int cutWidth = width;
		int cutHeight = height;
		// Relatively wider than rate: keep the height and cut the width; otherwise cut the height.
		// Example: 1000x1500 at rate 1 gives 1000x1000.
		if ((float) width / height > rate) {
			cutWidth = Math.round(height * rate);
		} else {
			cutHeight = Math.round(width / rate);
		}
		// Only ever scales down; a cut already within size keeps its pixels.
		float scale = Math.min(1f, (float) size / Math.max(cutWidth, cutHeight));
		if (cutWidth == width && cutHeight == height && scale == 1f) {
			return bitmap;
		}
		// The bar lies at the bottom of the screen: the picture's bottom when held upright, its
		// top upside down, its left at 90 and its right at 270.
		int x = screenOrientation == 90 ? width - cutWidth : 0;
		int y = screenOrientation == 180 ? height - cutHeight : 0;
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		// x, y and the cut size are in source pixels; the matrix scales only the cut part.
		return Bitmap.createBitmap(bitmap, x, y, cutWidth, cutHeight, matrix, true);
	}
}
