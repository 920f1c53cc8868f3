/*
 * Handles a finished capture on the fragment's handler: it saves and opens the picture, or unlocks
 * capture when no data came back.
 */
package com.elrovio.camera;

final class CaptureFrameRunnable implements Runnable {
    final byte[] data;
    final int sx;
    final CaptureCallback outer;
    final int sy;
    final int rotation;

    CaptureFrameRunnable(CaptureCallback o, byte[] d, int r, int x, int y) {
        outer = o;
        data = d;
        rotation = r;
        sx = x;
        sy = y;
    }

    @Override
    public void run() {
        // Clearing both flags lets the click listeners, which ignore input while these are set,
        // respond again.
        if (data == null) {
            outer.outer.capturing = false;
            outer.outer.fragment.countingDown = false;
        } else {
            outer.outer.fragment.saveAndOpenPicture(data, rotation, sx, sy, outer.orientation);
        }
    }
}
