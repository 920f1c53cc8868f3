package com.elrovio.beautyplusair;

/**
 * Unlocks clicks once the logo panel has closed.
 */
class UnlockClicksTask implements Runnable {

    final CheckPhotoActivity activity;

    UnlockClicksTask(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Same effect as ClearClickLockTask: the flag is cleared unconditionally.
        this.activity.clickLocked = false;
    }
}
