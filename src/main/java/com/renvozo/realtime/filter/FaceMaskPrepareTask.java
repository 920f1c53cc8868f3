/*
 * Wraps a FaceMaskFilter so that its prepare method can be queued and run later as a Runnable.
 */
package com.renvozo.realtime.filter;

class FaceMaskPrepareTask implements Runnable {
    final FaceMaskFilter target;

    FaceMaskPrepareTask(final FaceMaskFilter target){
        this.target = target;
    }

    @Override
    public void run() {
        target.prepare();
    }
}
