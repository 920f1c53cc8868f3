/*
 * Passes the load task's bitmap, which is null if decoding failed, to its request's onBitmapReady
 * callback on the main thread.
 */
package com.elrovio.utils;

class BitmapResultDeliverer implements Runnable {

    final BitmapLoadTask task;

    BitmapResultDeliverer(BitmapLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.request.onBitmapReady(task.request.key, task.bitmap);
    }
}
