/*
 * Wraps a GaussVerticalFilter so that its prepare method can be queued as a Runnable.
 */
package com.renvozo.realtime.filter;

class GaussVPrepareTask implements Runnable {
    final GaussVerticalFilter filter;

    GaussVPrepareTask(final GaussVerticalFilter gaussV) {
        this.filter = gaussV;
    }

    @Override
    public void run() {
        filter.prepare();
    }
}
