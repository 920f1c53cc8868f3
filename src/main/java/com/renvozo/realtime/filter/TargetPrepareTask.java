/*
 * Wraps a MaskTarget so that its prepare method can be queued as a Runnable.
 */
package com.renvozo.realtime.filter;

class TargetPrepareTask implements Runnable {
    final MaskTarget target;

    TargetPrepareTask(final MaskTarget target){
        this.target = target;
    }

    @Override
    public void run() {
        target.prepare();
    }

}
