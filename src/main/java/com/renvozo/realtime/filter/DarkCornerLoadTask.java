/*
 * Runnable that defers RemoteLookupFilter.loadTextures so it runs from that filter's draw queue on
 * the GL thread.
 */
package com.renvozo.realtime.filter;

class DarkCornerLoadTask implements Runnable {

    final RemoteLookupFilter filter;

    DarkCornerLoadTask(RemoteLookupFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        this.filter.loadTextures();
    }
}
