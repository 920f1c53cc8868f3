/*
 * Starts the vertical transition between the share list and the logo container; when logoOverflow
 * is set, the logo bottom margin follows 300 ms later.
 */
package com.elrovio.beautyplusair;

class ShowLogoTask implements Runnable {

	final CheckPhotoActivity activity;

	ShowLogoTask(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.logoOverflow) {
			activity.handler.postDelayed(new ApplyLogoMarginTask(this), 300);
		}
		com.elrovio.utils.ViewAnimator.transitionVertical(activity.shareRecyclerView, activity.logoContainer);
	}
}
