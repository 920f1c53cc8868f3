/*
 * Shows the initialize_failed toast on the base context, then finishes the activity.
 */
package com.elrovio.beautyplusair;

class ShowLoadErrorTask implements Runnable {

	final CheckPhotoActivity activity;

	ShowLoadErrorTask(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		com.elrovio.utils.ToastUtils.showToast(activity.getBaseContext(), R.string.initialize_failed);
		activity.finish();
	}
}
