package com.elrovio.beautyplusair;

/**
 * Applies logoOverflowPx as the logo bottom margin; posted by ShowLogoTask.
 */
class ApplyLogoMarginTask implements Runnable {

	final ShowLogoTask outer;

	ApplyLogoMarginTask(ShowLogoTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// logoOverflowPx is read when this runs, 300 ms after posting, not when posted.
		outer.activity.setLogoBottomMargin(outer.activity.logoOverflowPx);
	}
}
