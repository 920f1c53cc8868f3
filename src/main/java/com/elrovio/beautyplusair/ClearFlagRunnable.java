package com.elrovio.beautyplusair;

/**
 * Clears the activity's clickLocked flag when run.
 */
class ClearFlagRunnable implements Runnable {

	final CheckPhotoActivity activity;

	ClearFlagRunnable(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.clickLocked = false;
	}
}
