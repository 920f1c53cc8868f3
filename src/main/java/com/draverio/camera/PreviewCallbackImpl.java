package com.draverio.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

/**
 * The one preview callback the camera holds: it passes frames on to the current callback, and
 * when a preview capture is pending it hands the frame, as a JPEG, to the photo callback.
 */
final class PreviewCallbackImpl implements Camera.PreviewCallback {
	final CameraHolder holder;
	Camera.PreviewCallback callback;
	PhotoCallback photoCallback;

	PreviewCallbackImpl(CameraHolder cameraHolder) {
		this.holder = cameraHolder;
	}

	public void setCallback(Camera.PreviewCallback callback) {
		this.callback = callback;
	}

	public void setPhotoCallback(PhotoCallback photoCallback) {
		this.photoCallback = photoCallback;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The flag is cleared before compressing, so the next frame is not taken again, even when
		// no photo callback is set.
		if (this.holder.pendingShutter) {
			this.holder.pendingShutter = false;
			if (this.photoCallback != null) {
				Camera.Size size = this.holder.parameters.getPreviewSize();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The frame is assumed to be NV21 at the preview size currently in parameters; a
				// mismatch gives a wrong picture.
				new YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(new Rect(0, 0, size.width, size.height), this.holder.parameters.getJpegQuality(), out);
				// A frame carries no EXIF, so the rotation is the one takePicture set for the JPEG.
				int sx = this.holder.isFrontCamera() && !this.holder.strategy.shouldSkipMirror() ? -1 : 1;
				this.photoCallback.onPhotoTaken(out.toByteArray(), this.holder.parameters.getInt("rotation"), sx, 1);
			}
		}
		// Frames still reach the current callback after a capture, including the captured frame.
		if (this.callback != null) {
			this.callback.onPreviewFrame(data, camera);
		}
	}
}
