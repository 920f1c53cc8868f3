package com.elrovio.beautyplusair;

/**
 * Unlocks clicks once the deferred delay has passed.
 */
class ClearInitFlagTask implements Runnable {

    final CheckPhotoActivity activity;

    ClearInitFlagTask(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.clickLocked = false;
    }
}
