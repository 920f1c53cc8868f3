/*
 * Feeds orientation sensor readings into the holder. ORIENTATION_UNKNOWN becomes 0,
 * CameraRotationUtils turns the reading and the previous value into deviceOrientation, and the
 * listener receives the degree value after that mapping.
 */
package com.draverio.camera;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {
    final CameraHolder holder;

    public OrientationListener(CameraHolder cameraHolder, Context context) {
        super(context);
        this.holder = cameraHolder;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if(orientation == ORIENTATION_UNKNOWN) {
            orientation = 0;
        }

        this.holder.deviceOrientation = CameraRotationUtils.updateDeviceOrientation(orientation, this.holder.deviceOrientation);
        if(this.holder.listener != null) {
            this.holder.listener.onOrientationChanged(orientation);
        }

    }
}
