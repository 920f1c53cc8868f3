/*
 * Handles the feedback send outcome on the handler's thread. Every message first cancels the
 * pending sendTask, hides the progress dialog and clears isSending, then acts on its code; code 1
 * shows a failure toast, and other codes get only that cleanup.
 */
package com.elrovio.beautyplusair;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {

	final FeedBackActivity activity;

	FeedbackHandler(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Removing sendTask first stops the 7000 ms timeout from running after a real answer has
		// arrived.
		activity.handler.removeCallbacks(activity.sendTask);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.isSending = false;
		switch (msg.what) {
			// 发送失败
			case 1:
				com.elrovio.utils.ToastUtils.showToast(activity, R.string.feedback_send_failed);
				break;
			// 发送成功
			case 2:
				// On code 2 only: stores the contact as feedback mail, returns RESULT_SENT and
				// finishes.
				activity.isFinishAllowed = true;
				com.elrovio.utils.ToastUtils.showToast(activity, R.string.feedback_thanks);
				com.elrovio.utils.AppConfig.setFeedbackMail(activity, activity.contactText);
				activity.setResult(FeedBackActivity.RESULT_SENT);
				activity.finish();
				break;
		}
	}
}
