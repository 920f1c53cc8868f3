/*
 * Second step of CameraHolder.setFlashMode, run on the holder's main-thread handler 50 ms after
 * the flash was switched off. It checks that a camera is still open and the mode still supported,
 * then applies the mode, re-reads the parameters, returns the state to IDLE and tells the listener
 * the mode the camera reports.
 */
package com.draverio.camera;

class FlashModeSetter implements Runnable {
    final CameraHolder holder;
    final String flashMode;

    FlashModeSetter(CameraHolder cameraHolder, String flashMode) {
        this.holder = cameraHolder;
        this.flashMode = flashMode;
    }

    @Override
    public void run() {
        if(this.holder.camera != null) {
            // An unsupported mode only restores IDLE, without telling the listener.
            if(!this.holder.isSupported(this.flashMode, this.holder.parameters.getSupportedFlashModes())) {
                this.holder.state = CameraHolder.CameraState.IDLE;
            } else {
                try {
                    this.holder.parameters.setFlashMode(this.flashMode);
                    this.holder.camera.setParameters(this.holder.parameters);
                    this.holder.parameters = this.holder.camera.getParameters();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The camera kept its old mode: the cache and the listener follow it.
                    this.holder.parameters = this.holder.camera.getParameters();
                }

                this.holder.state = CameraHolder.CameraState.IDLE;
                if(this.holder.listener != null) {
                    this.holder.listener.onFlashModeChanged(this.holder.parameters.getFlashMode());
                }
            }

        }
    }
}
