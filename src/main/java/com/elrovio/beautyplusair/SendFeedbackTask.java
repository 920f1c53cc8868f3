/*
 * Timeout step: only while the progress dialog still shows, it hides it and clears isSending so a
 * new send can start.
 */
package com.elrovio.beautyplusair;

class SendFeedbackTask implements Runnable {

	final FeedBackActivity activity;

	SendFeedbackTask(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.isSending = false;
		}
	}
}
