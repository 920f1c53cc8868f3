/*
 * Plays the proc_finish raw sound through the activity's soundPlayer and does nothing else.
 */
package com.elrovio.beautyplusair;

class PlaySoundTask implements Runnable {

    final AlbumEditActivity activity;

    PlaySoundTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.soundPlayer.play(R.raw.proc_finish);
    }
}
