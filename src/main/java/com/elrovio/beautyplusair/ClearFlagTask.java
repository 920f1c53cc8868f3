/*
 * Clears only filterHiding on AlbumEditActivity, leaving filterShowing as it is.
 */
package com.elrovio.beautyplusair;

class ClearFlagTask implements Runnable {

    final AlbumEditActivity activity;

    ClearFlagTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.filterHiding = false;
    }
}
