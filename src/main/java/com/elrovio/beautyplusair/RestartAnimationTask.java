/*
 * Restarts the hint's exit animation: clearAnimation first drops any animation running on
 * filterHint, then outAnimation starts.
 */
package com.elrovio.beautyplusair;

class RestartAnimationTask implements Runnable {

    final AlbumEditActivity activity;

    RestartAnimationTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.filterHint.clearAnimation();
        this.activity.filterHint.startAnimation(this.activity.outAnimation);
    }
}
