package com.elrovio.beautyplusair;

/**
 * Plays the processing-finished sound through the activity's finishSound.
 */
class PlayProcFinishSoundRunnable implements Runnable {

	final CheckPhotoActivity activity;

	PlayProcFinishSoundRunnable(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishSound.play(R.raw.proc_finish);
	}
}
