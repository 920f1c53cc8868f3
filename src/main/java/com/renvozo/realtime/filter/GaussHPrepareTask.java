/*
 * Wraps a GaussHorizontalFilter so that its prepare method can be queued as a Runnable.
 */
package com.renvozo.realtime.filter;

class GaussHPrepareTask implements Runnable {
    final GaussHorizontalFilter filter;

    GaussHPrepareTask(final GaussHorizontalFilter f){
        this.filter = f;
    }

    @Override
    public void run() {
        filter.prepare();
    }
}
