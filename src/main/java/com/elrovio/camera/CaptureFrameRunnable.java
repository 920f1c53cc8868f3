package com.elrovio.camera;

/**
 * Saves the captured picture on the handler thread.
 */
final class CaptureFrameRunnable implements Runnable {
    final byte[] data;
    final int height;
    final CaptureCallback outer;
    final int rotation;
    final int width;

    CaptureFrameRunnable(CaptureCallback o, byte[] d, int w, int h, int r) {
        outer = o;
        data = d;
        width = w;
        height = h;
        rotation = r;
    }

    @Override
    public void run() {
        if (data == null) {
            // Null data means the capture failed, so the controls are unlocked without saving.
            outer.outer.capturing = false;
            outer.outer.fragment.countingDown = false;
        } else {
            outer.outer.fragment.saveAndOpenPicture(data, width, height, rotation, outer.orientation);
        }
    }
}
