package com.renvozo.realtime.filter;

/**
 * Runnable that calls prepare on a MosaicFilter, so the call can be queued and run later.
 */
class ShaderPrepareTask implements Runnable {
    final MosaicFilter target;

    ShaderPrepareTask(final MosaicFilter target) {
        this.target = target;
    }

    @Override
    public void run()  {
        target.prepare();
    }
}
