/*
 * Runnable calling HueFilter.loadMaskTexture. HueFilter.onInit queues it, so the upload happens
 * during the next draw.
 */
package com.renvozo.realtime.filter;

class WuChaLoadTask implements Runnable {

    final HueFilter filter;

    WuChaLoadTask(HueFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        this.filter.loadMaskTexture();
    }
}
