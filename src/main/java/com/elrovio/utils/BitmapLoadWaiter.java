/*
 * Runs on the executor for a duplicate request. It checks loadingKeys every 500 ms until the first
 * load of the key finishes, then posts a retry on the main handler.
 */
package com.elrovio.utils;

final class BitmapLoadWaiter implements Runnable {

    final ImageRequest request;

    BitmapLoadWaiter(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            while (true) {
                synchronized (BitmapCache.loadingKeys) {
                    if (!BitmapCache.loadingKeys.contains(request.key)) {
                        break;

                    }
                }
                Thread.sleep(500);
            }
            BitmapCache.mainHandler.post(new BitmapLoadWaiterRunnable(this));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
