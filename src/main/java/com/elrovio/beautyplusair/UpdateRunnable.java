package com.elrovio.beautyplusair;

/**
 * Applies logoOverflowPx as the logo bottom margin; posted by ShowLogoTask.
 */
class UpdateRunnable implements Runnable {

	final ShowLogoTask outer;

	UpdateRunnable(ShowLogoTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.setLogoBottomMargin(outer.activity.logoOverflowPx);
	}
}
