/*
 * Sets the activity's clickLocked flag back to false when run.
 */
package com.elrovio.beautyplusair;

class ClearClickLockTask implements Runnable {

	final CheckPhotoActivity activity;

	ClearClickLockTask(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.clickLocked = false;
	}
}
