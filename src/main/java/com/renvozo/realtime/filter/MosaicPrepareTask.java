/*
 * Wraps a MosaicFilter so that its prepare method can be queued as a Runnable.
 */
package com.renvozo.realtime.filter;

class MosaicPrepareTask implements Runnable {
    final MosaicFilter target;

    MosaicPrepareTask(final MosaicFilter target) {
        this.target = target;
    }

    @Override
    public void run()  {
        target.prepare();
    }
}
