/*
 * Runs on the main thread after a capture and turns the JPEG bytes into an onPhotoTaken call
 * carrying a rotation and a horizontal sign. On most models the rotation is the image's EXIF
 * orientation. Two listed models have their own cases, and one of them maps the device orientation
 * saved at capture through fixed values.
 */
package com.draverio.camera;

import android.os.Build;

/**
 * Works out the rotation and mirror sign passed to onPhotoTaken. The defaults are sx -1 and
 * rotation 180, which some model branches leave unchanged.
 */
class PictureRotationTask implements Runnable {
    final PictureCallbackWrapper wrapper;
    final byte[] data;

    PictureRotationTask(PictureCallbackWrapper pictureCallbackWrapper, byte[] data) {
        this.wrapper = pictureCallbackWrapper;
        this.data = data;
    }

    @Override
    public void run() {
        int sx = -1;
        int rotation = 180;

        // Only on one listed model, with the back camera in torch mode: the preview is briefly
        // restarted so the flash can be switched off, then stopped; failures are printed and the
        // photo is still delivered.
        if(!this.wrapper.holder.isFrontCamera() && "SM-N9006".equalsIgnoreCase(Build.MODEL) && this.wrapper.holder.isFlashSupported() && "torch".equals(this.wrapper.holder.parameters.getFlashMode())) {
            try {
                this.wrapper.holder.camera.startPreview();
                this.wrapper.holder.parameters.setFlashMode("off");
                this.wrapper.holder.camera.setParameters(this.wrapper.holder.parameters);
                this.wrapper.holder.parameters = this.wrapper.holder.camera.getParameters();
                this.wrapper.holder.camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a photo callback nothing is delivered.
        if(this.wrapper.photoCallback != null) {
            int exifOrientation = ExifOrientationUtils.getExifOrientation(this.data);
            // Camera id 1 on most models: rotation is the EXIF value and sx stays -1, e.g. EXIF 90
            // gives rotation 90 and sx -1.
            if(1 == this.wrapper.holder.cameraId) {
                if("M032".equalsIgnoreCase(Build.MODEL)) {
                    if(exifOrientation == 0) {
                        sx = 1;
                    } else if(exifOrientation == 180) {
                        rotation = 0;
                        sx = 1;
                    } else {
                        sx = 1;
                        rotation = exifOrientation;
                    }
                } else if(!"M040".equalsIgnoreCase(Build.MODEL)) {
                    rotation = exifOrientation;
                } else if(this.wrapper.orientation == 0) {
                    rotation = 90;
                } else if(this.wrapper.orientation == 90) {
                    rotation = 0;
                } else if(this.wrapper.orientation == 180) {
                    rotation = 270;
                } else if(this.wrapper.orientation != 270) {
                    sx = 1;
                    rotation = exifOrientation;
                }
                // 270 keeps the initial values
            } else if("M040".equalsIgnoreCase(Build.MODEL)) {
                if(this.wrapper.orientation == 0) {
                    sx = 1;
                    rotation = 90;
                } else if(this.wrapper.orientation == 90) {
                    sx = 1;
                } else if(this.wrapper.orientation == 180) {
                    sx = 1;
                    rotation = 270;
                } else {
                    sx = 1;
                    rotation = exifOrientation;
                }
            } else {
                // Other cameras on most models: sx 1 and the EXIF rotation, e.g. EXIF 270 gives
                // rotation 270 and sx 1.
                sx = 1;
                rotation = exifOrientation;
            }

            // The front camera keeps -1 (mirrored like its preview) from the branches above; a
            // strategy that skips mirroring flips the sign back.
            if(this.wrapper.holder.isFrontCamera() && this.wrapper.holder.strategy.shouldSkipMirror()) {
                sx *= -1;
            }

            // The last argument is fixed at 1.
            this.wrapper.photoCallback.onPhotoTaken(this.data, rotation, sx, 1);
        }

    }
}
