/*
 * Clears both filterShowing and filterHiding on AlbumEditActivity, whereas ClearFlagTask clears
 * filterHiding only.
 */
package com.elrovio.beautyplusair;

class ResetFlagsTask implements Runnable {

    final AlbumEditActivity activity;

    ResetFlagsTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.filterShowing = false;
        this.activity.filterHiding = false;
    }
}
