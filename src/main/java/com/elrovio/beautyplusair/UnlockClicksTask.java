package com.elrovio.beautyplusair;

/**
 * Unlocks clicks once the deferred delay has passed.
 */
class UnlockClicksTask implements Runnable {

    final CheckPhotoActivity activity;

    UnlockClicksTask(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.clickLocked = false;
    }
}
