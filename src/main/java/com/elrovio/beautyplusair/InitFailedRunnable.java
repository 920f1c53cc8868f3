package com.elrovio.beautyplusair;

/**
 * Shows the initialize-failed toast, then closes the activity.
 */
class InitFailedRunnable implements Runnable {

	final CheckPhotoActivity activity;

	InitFailedRunnable(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		com.elrovio.utils.ToastUtils.showToast(activity.getBaseContext(), R.string.initialize_failed);
		activity.finish();
	}
}
