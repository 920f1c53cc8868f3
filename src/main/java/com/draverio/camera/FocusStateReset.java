/*
 * Posted 100 ms after an autofocus result; sets the holder to IDLE whatever state it holds by
 * then.
 */
package com.draverio.camera;

class FocusStateReset implements Runnable {
    final AutoFocusCallbackWrapper owner;

    FocusStateReset(AutoFocusCallbackWrapper autoFocusCallbackWrapper) {
        this.owner = autoFocusCallbackWrapper;
    }

    @Override
    public void run() {
        this.owner.holder.state = CameraHolder.CameraState.IDLE;
    }
}
