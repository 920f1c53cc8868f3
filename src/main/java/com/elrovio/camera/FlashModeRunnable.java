/*
 * Applies the fragment's saved flashMode to the camera holder. CameraErrorRunnable posts it 200 ms
 * after a successful open.
 */
package com.elrovio.camera;

class FlashModeRunnable implements Runnable {
    final CameraErrorRunnable parent;

    FlashModeRunnable(CameraErrorRunnable r) {
        this.parent = r;
    }

    @Override
    public void run() {
        parent.outer.fragment.cameraHolder.setFlashMode(parent.outer.fragment.flashMode);
    }
}
