/*
 * Wraps ExposureFilter.loadTextures as a Runnable so the call can be queued and run later.
 */
package com.renvozo.realtime.filter;

class ExposureLoadTask implements Runnable {
    final ExposureFilter filter;

    ExposureLoadTask(ExposureFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        filter.loadTextures();
    }
}
