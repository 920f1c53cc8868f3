package com.elrovio.beautyplusair;

/**
 * Applies logoOverflowPx as the logo bottom margin; posted by DelayedUpdateRunnable.
 */
class UpdateRunnable implements Runnable {

	final DelayedUpdateRunnable outer;

	UpdateRunnable(DelayedUpdateRunnable outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.setLogoBottomMargin(outer.activity.logoOverflowPx);
	}
}
