/*
 * Re-enters BitmapCache.loadBitmap on the main thread once the waited-for key has finished
 * loading.
 */
package com.elrovio.utils;

class BitmapLoadWaiterRunnable implements Runnable {

    final BitmapLoadWaiter waitTask;

    BitmapLoadWaiterRunnable(BitmapLoadWaiter waitTask) {
        this.waitTask = waitTask;
    }

    @Override
    public void run() {
        BitmapCache.loadBitmap(waitTask.request);
    }
}
