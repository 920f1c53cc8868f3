/*
 * Plays the proc_finish raw sound through the activity's finishSound when run.
 */
package com.elrovio.beautyplusair;

class PlayFinishSoundTask implements Runnable {

	final CheckPhotoActivity activity;

	PlayFinishSoundTask(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishSound.play(R.raw.proc_finish);
	}
}
